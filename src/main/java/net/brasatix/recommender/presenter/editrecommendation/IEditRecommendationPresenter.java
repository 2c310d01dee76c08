/*
 * Actions the edit form's view can request from its presenter: dirty check, delete, save, move and
 * browse. The share-receiver flag must be set before onCreate.
 */
package net.brasatix.recommender.presenter.editrecommendation;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.presenter.IPresenter;

/**
 * IEditRecommendationPresenter
 */
public interface IEditRecommendationPresenter extends IPresenter<IEditRecommendationView>
{
    void setIsFromShareReceiver(boolean isFromShareReceiver);

    boolean hasBeenEdited();
    void deleteRecommendation(Recommendation original);
    void saveRecommendation(Recommendation original);
    void moveRecommendation(Recommendation original);
    void browseToUri();

}
