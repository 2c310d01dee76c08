/*
 * Contract for recording analytics about recommendations, whether shared singly or as a list to a
 * destination, or received singly or as a list from a source.
 */
package net.brasatix.recommender.analytics;

import java.util.List;

import net.brasatix.recommender.model.Recommendation;

public interface IEventLogger {
    void logShareRecommendation(Recommendation recommendation, String destination);
    void logShareRecommendations(List<Recommendation> recommendationList, String destination);
    void logReceivedRecommendation(String source);
    void logReceivedRecommendations(List<Recommendation> recommendationList, String source);
}
