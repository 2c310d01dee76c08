/*
 * Contract for storing recommendations and returning a count; the typed variant assigns one
 * RecommendationType before storing them.
 */
package net.brasatix.recommender.receiving;

import java.util.List;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

public interface IInserter {
    int insertRecommendations(List<Recommendation> recommendations);
    int insertRecommendationsIntoType(List<Recommendation> recommendations, RecommendationType type);
}
