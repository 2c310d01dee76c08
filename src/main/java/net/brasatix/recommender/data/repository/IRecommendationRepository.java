/*
 * Adds recommendation reads filtered by type, or by type and a filter, plus lists of distinct
 * categories and sources. Each read returns a Subscription, and unsubscribing it ends delivery to
 * the handler.
 */
package net.brasatix.recommender.data.repository;

import java.util.List;

import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

import rx.Subscription;
import rx.functions.Action1;

public interface IRecommendationRepository extends IRepository<Recommendation>
{
    Subscription getByType(RecommendationType type, Action1<List<Recommendation>> handler);
    Subscription getByTypeWithFilter(RecommendationType type, IFilterCollection filter, Action1<List<Recommendation>> handler);
    Subscription getCategories(Action1<List<String>> handler);
    Subscription getSources(Action1<List<String>> handler);

}
