/*
 * Presenter contract for the edit activity. It decides which menu actions apply to a
 * recommendation and which text the move item shows, and it starts sharing or beaming the current
 * recommendation.
 */
package net.brasatix.recommender.presenter.editrecommendationactivity;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;
import net.brasatix.recommender.presenter.IPresenter;

/**
 * IEditRecommendationActivityPresenter
 */
public interface IEditRecommendationActivityPresenter extends IPresenter<IEditRecommendationActivityView>
{
    boolean canMove(Recommendation recommendation);
    boolean canShare(Recommendation recommendation);
    boolean canDelete(Recommendation recommendation);
    int getMoveMenuTextId(RecommendationType type);

    void shareRecommendation();
    void beamRecommendation();
}
