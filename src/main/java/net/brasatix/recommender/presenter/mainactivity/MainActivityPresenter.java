package net.brasatix.recommender.presenter.mainactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.editRecommendation.EditRecommendationActivity;
import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.event.DbSubscriptionRestartRequired;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.event.NewFilterAppliedEvent;
import net.brasatix.recommender.event.RecommendationAddedEvent;
import net.brasatix.recommender.event.RecommendationMovedEvent;
import net.brasatix.recommender.fragment.recommendation.RecommendationListFragment;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.model.RecommendationType;
import net.brasatix.recommender.presenter.BasePresenter;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The main screen: one tab per RecommendationType (tab position is the type's ordinal), the
 * category drawer and search box that make up the filter shared by all tabs, and the events that
 * make the tabs follow an added or moved recommendation.
 */
public class MainActivityPresenter extends BasePresenter<IMainActivityView> implements IMainActivityPresenter {

    /**
     * One filter object is shared by the drawer and every tab; it is changed in place and handed
     * to applyFilterToAllTabs after each change.
     */
    private IFilterCollection currentFilter;
    private IRecommendationRepository repository;
    private ILoggerFactory logger;
    private IEventBus eventBus;
    private Activity activityContext;

    /**
     * Both live from onCreate until the presenter is destroyed.
     */
    private Subscription categoriesSubscription;
    private Subscription eventSubscription;

    @Inject
    public MainActivityPresenter(IFilterCollection currentFilter,
                                 IRecommendationRepository repository,
                                 ILoggerFactory logger,
                                 Context context,
                                 IEventBus eventBus,
                                 Activity activityContext) {
        // The application context is not needed: the edit screen's intent is built from the
        // activity.
        this.currentFilter = currentFilter;
        this.repository = repository;
        this.logger = logger;
        this.eventBus = eventBus;
        this.activityContext = activityContext;
    }

    /**
     * The view must already be bound, since both subscriptions call back into it.
     */
    @Override
    public void onCreate() {
        subscribeToCategories();
        eventSubscription = eventBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                onEvent(event);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Subscriptions go before the repository is closed. The fields are nulled, so releasing
        // twice does nothing.
        releaseSubscriptions();
        repository.close();
    }

    private void releaseSubscriptions() {
        if (categoriesSubscription != null) {
            categoriesSubscription.unsubscribe();
            categoriesSubscription = null;
        }
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
            eventSubscription = null;
        }
    }

    /**
     * Every change to the stored categories refreshes the drawer; a selected category that has
     * gone is dropped from the filter, so the tabs are filtered again.
     */
    private void subscribeToCategories() {
        // A restart drops the old query first, so only one category subscription ever updates the
        // drawer.
        if (categoriesSubscription != null) {
            categoriesSubscription.unsubscribe();
        }
        categoriesSubscription = repository.getCategories(new Action1<List<String>>() {
            @Override
            public void call(List<String> categories) {
                // The drawer is redrawn on every emission, but the tabs are filtered again only
                // when setCategories reports that the selection changed.
                boolean selectionChanged = currentFilter.setCategories(categories);
                view.showCategoryFilter(currentFilter);
                if (selectionChanged) {
                    view.applyFilterToAllTabs(currentFilter);
                }
            }
        });
    }

    private void onEvent(Object event) {
        if (event instanceof RecommendationAddedEvent) {
            // The importer sends the type of the first recommendation stored, so a mixed import
            // opens that type's tab.
            view.setActiveTab(getTabPosition(((RecommendationAddedEvent) event).getType()));
        }
        else if (event instanceof RecommendationMovedEvent) {
            // The tabs follow the recommendation to its new list.
            view.setActiveTab(getTabPosition(((RecommendationMovedEvent) event).getNewType()));
        }
        else if (event instanceof NewFilterAppliedEvent) {
            view.updateTabTitles(getTabPosition(((NewFilterAppliedEvent) event).getType()));
        }
        else if (event instanceof DbSubscriptionRestartRequired) {
            // Every name other than "getCategories" is treated as one of the tabs' list queries
            // and restarted by filtering all tabs again.
            String name = ((DbSubscriptionRestartRequired) event).getSubscriptionName();
            logger.getCurrentApplicationLogger().debug("MainActivityPresenter restarting subscription {}", name);
            // The categories are this presenter's own query; the list queries belong to the tabs,
            // which make theirs again when the filter is applied.
            if ("getCategories".equals(name)) {
                subscribeToCategories();
            }
            else {
                view.applyFilterToAllTabs(currentFilter);
            }
        }
    }

    /**
     * Tab position is the enum ordinal, so reordering RecommendationType reorders the tabs.
     */
    private int getTabPosition(RecommendationType type) {
        return type.ordinal();
    }

    /**
     * The inverse of getTabPosition; a position past the last type throws
     * ArrayIndexOutOfBoundsException.
     */
    private RecommendationType getTabType(int position) {
        return RecommendationType.values()[position];
    }

    /**
     * Opens the edit screen for a new recommendation of the type of the tab on show.
     */
    @Override
    public Intent getNewRecommendationIntent() {
        // The type comes from the active tab at the moment of the call, not from when the screen
        // opened.
        return EditRecommendationActivity.getStartIntent(activityContext, getTabType(view.getActiveTab()), null);
    }

    @Override
    public void toggleFilterSelectionByName(String clickedItemName) {
        // The drawer's UI state is updated before the tabs are filtered again, so both show the
        // same selection.
        currentFilter.toggleSelectionByName(clickedItemName);
        view.setCategoryFilterUiState(currentFilter);
        view.applyFilterToAllTabs(currentFilter);
    }

    /**
     * Clears the selected categories; the search text is cleared through updateSearchFilter.
     */
    @Override
    public void clearFilter() {
        currentFilter.clearSelection();
        view.setCategoryFilterUiState(currentFilter);
        view.applyFilterToAllTabs(currentFilter);
    }

    @Override
    public void updateSearchFilter(String filter) {
        // Search text has no drawer state, so only the tabs are filtered again.
        currentFilter.setSearchFilter(filter);
        view.applyFilterToAllTabs(currentFilter);
    }

    /**
     * The tabs' live queries refresh themselves once the rows are gone.
     */
    @Override
    public void deleteAllRecommendations() {
        repository.deleteAll();
    }

    @Override
    public int getTabListTitleId(int position) {
        // Every type other than TO_TRY gets the recommendations title.
        if (getTabType(position) == RecommendationType.TO_TRY) {
            return R.string.tab_to_try;
        }
        return R.string.tab_recommendations;
    }

    @Override
    public RecommendationListFragment createTabListFragment(int position) {
        return RecommendationListFragment.getNewFragment(getTabType(position));
    }
}
