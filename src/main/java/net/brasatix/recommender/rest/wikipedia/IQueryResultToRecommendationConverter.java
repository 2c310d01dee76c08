/*
 * Declares the step that turns a fetched QueryResult, together with its source URL, into a
 * Recommendation.
 */
package net.brasatix.recommender.rest.wikipedia;

import java.net.URL;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.rest.wikipedia.model.QueryResult;

public interface IQueryResultToRecommendationConverter {
    Recommendation convert(URL uri, QueryResult queryResult);
}
