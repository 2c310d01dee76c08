/*
 * Receives the Recommendation behind a click or a long click, one method per gesture.
 */
package net.brasatix.recommender.fragment;

import net.brasatix.recommender.model.Recommendation;

public interface IRecommendationClickListener {
    void onRecommendationClicked(Recommendation recommendation);
    void onRecommendationLongClicked(Recommendation recommendation);
}
