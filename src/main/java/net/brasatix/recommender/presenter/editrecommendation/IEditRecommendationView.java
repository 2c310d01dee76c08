/*
 * What the edit presenter needs from its screen: the original recommendation and its type, the
 * current form values, and ways to fill the form or hide browsing.
 */
package net.brasatix.recommender.presenter.editrecommendation;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;
import net.brasatix.recommender.presenter.IView;

/**
 * IEditRecommendationView
 */
public interface IEditRecommendationView extends IView
{
    Recommendation getRecommendation();
    RecommendationType getRecommendationType();
    Recommendation getRecommendationFromUi();
    void copyToUi(Recommendation recommendation);
    void hideBrowseButton();
}
