/*
 * View side of the import screen, told how many recommendations were imported.
 */
package net.brasatix.recommender.presenter.importrecommendationactivity;

import net.brasatix.recommender.presenter.IView;

public interface IImportRecommendationActivityView extends IView {
    void showImportSuccessMessage(int count);
}
