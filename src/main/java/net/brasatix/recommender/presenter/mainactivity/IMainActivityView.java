/*
 * Declares the callbacks the main activity view gives its presenter, so a filter collection can be
 * reflected in the UI and applied to every tab, and the active tab can be read, changed or
 * retitled.
 */
package net.brasatix.recommender.presenter.mainactivity;

import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.presenter.IView;

public interface IMainActivityView extends IView {
    void setCategoryFilterUiState(IFilterCollection filter);
    void showCategoryFilter(IFilterCollection filter);
    void applyFilterToAllTabs(IFilterCollection filter);
    int getActiveTab();
    void setActiveTab(int position);
    void updateTabTitles(int tabPosition);
}
