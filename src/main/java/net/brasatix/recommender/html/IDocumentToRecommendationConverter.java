/*
 * Contract for turning a downloaded page and its URL into a Recommendation.
 */
package net.brasatix.recommender.html;

import java.net.URL;

import net.brasatix.recommender.model.Recommendation;

import org.jsoup.nodes.Document;

public interface IDocumentToRecommendationConverter {
    Recommendation convert(URL url, Document document);
}
