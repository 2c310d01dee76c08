package net.brasatix.recommender.analytics;

import java.util.List;

import net.brasatix.recommender.model.Recommendation;

public interface IEventLogger {
    void logShareRecommendation(Recommendation recommendation, String destination);
    /**
     * For this method the second argument is named source, though the implementation treats it as
     * a destination.
     */
    void logShareRecommendations(List<Recommendation> recommendationList, String source);
    void logReceivedRecommendation(String source);
    void logReceivedRecommendations(List<Recommendation> recommendationList, String source);
}
