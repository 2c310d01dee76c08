/*
 * Declares what the main activity's presenter offers its view: an intent for adding a
 * recommendation, category and search filter changes, deleting all recommendations, and each tab's
 * title resource and list fragment, chosen by tab position.
 */
package net.brasatix.recommender.presenter.mainactivity;

import android.content.Intent;

import net.brasatix.recommender.fragment.recommendation.RecommendationListFragment;
import net.brasatix.recommender.presenter.IPresenter;

public interface IMainActivityPresenter extends IPresenter<IMainActivityView> {
    Intent getNewRecommendationIntent();
    void toggleFilterSelectionByName(String clickedItemName);
    void clearFilter();
    void updateSearchFilter(String filter);
    void deleteAllRecommendations();
    int getTabListTitleId(int position);
    RecommendationListFragment createTabListFragment(int position);
}
