/*
 * View operations the share-receive presenter drives: showing the decoded recommendation, showing
 * and hiding a progress message passed as a string resource id, and reporting a failed task
 * result.
 */
package net.brasatix.recommender.presenter.sharereceiverecommendationactivity;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.presenter.IView;
import net.brasatix.recommender.tasks.ITaskErrorResult;

public interface IShareReceiveRecommendationActivityView extends IView {
    void showRecommendation(Recommendation recommendation);
    void showProgress(int progressMessage);
    void hideProgress();
    void showErrorMessage(ITaskErrorResult result);
}
