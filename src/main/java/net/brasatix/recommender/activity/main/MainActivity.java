package net.brasatix.recommender.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.view.ActionMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity;
import net.brasatix.recommender.activity.help.HelpActivity;
import net.brasatix.recommender.activity.preferences.PreferencesActivity;
import net.brasatix.recommender.fragment.recommendation.RecommendationListFragment;
import net.brasatix.recommender.fragment.utility.OkCancelDialogFragment;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.ioc.scopes.DaggerIMainComponent;
import net.brasatix.recommender.ioc.scopes.IMainComponent;
import net.brasatix.recommender.ioc.scopes.MainModule;
import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.model.RecommendationType;
import net.brasatix.recommender.presenter.mainactivity.IMainActivityPresenter;
import net.brasatix.recommender.presenter.mainactivity.IMainActivityView;
import net.brasatix.recommender.view.LockableTabLayout;
import net.brasatix.recommender.view.LockableViewPager;

/**
 * Main screen: one tab of recommendations per type, a search box and a category drawer that filter
 * every tab, the fab that adds to the tab on show, and the settings, help and delete-all menu.
 */
public class MainActivity
    extends BaseActivity
    implements IMainActivityView,
               OkCancelDialogFragment.Listener
{
    //region Fields
    /**
     * Dialog tag that ok() and cancel() switch on; any other tag belongs to a list fragment's
     * dialog.
     */
    private static final String TAG_DELETE_ALL = "delete_all_tag";
    /**
     * Drawer item id of the clear item; the category items have no id and are told by their title.
     */
    private static final int DRAWER_CLEAR_FILTER_ID = 1;

    @BindView(R.id.drawer)
    protected DrawerLayout drawer;
    @BindView(R.id.nav_view)
    protected NavigationView navigationView;
    @BindView(R.id.fab)
    protected FloatingActionButton fab;
    @BindView(R.id.tabs)
    protected LockableTabLayout tabs;
    @BindView(R.id.viewpager)
    protected LockableViewPager viewPager;
    @BindView(R.id.search_container)
    protected LinearLayout searchContainer;
    @BindView(R.id.search_view)
    protected EditText searchEditText;

    @Inject
    protected IMainActivityPresenter presenter;
    private IMainComponent component;

    private TabsAdapter tabsAdapter;
    //endregion

    //region Protected Methods
    protected IMainComponent getActivityComponent(final Activity activity)
    {
        // Built once per activity instance and reused on later calls.
        if (component == null)
        {
            // The module gets the activity passed in, which through injectDependencies is always
            // this one.
            component = DaggerIMainComponent.builder()
                    .iApplicationComponent(getApplicationComponent())
                    .baseActivityModule(new BaseActivityModule(activity))
                    .mainModule(new MainModule())
                    .build();
        }
        return component;
    }

    @Override
    protected void injectDependencies(IApplicationComponent applicationComponent)
    {
        getActivityComponent(this).inject(this);
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.activity_main;
    }
    //endregion

    //region Activity Methods
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // toolbarBackButtonNeeded stays false, because the drawer toggle below takes the toolbar's
        // navigation button.
        super.onCreate(savedInstanceState);

        logger.getCurrentApplicationLogger().debug("MainActivity started");

        // Bound before anything can call the presenter, since it calls back into this view.
        presenter.bindView(this);

        tabsAdapter = new TabsAdapter(getSupportFragmentManager());
        // FragmentPagerAdapter keeps its fragments in the fragment manager. After recreation,
        // instantiateItem finds the restored ones by the adapter's own tags instead of calling
        // getItem.
        viewPager.setAdapter(tabsAdapter);
        // The tabs take their titles from getPageTitle, which has no count; updateTabTitles adds
        // it.
        tabs.setupWithViewPager(viewPager);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(drawerToggle);
        // syncState runs after the listener is added, so the toggle icon matches the drawer's
        // current, possibly restored, state.
        drawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item)
            {
                // Category items are added without an id, so they carry Menu.NONE (0) and never
                // match 1.
                if (item.getItemId() == DRAWER_CLEAR_FILTER_ID)
                {
                    presenter.clearFilter();
                }
                else
                {
                    // The title is the category string added in showCategoryFilter, so it maps
                    // back to the same filter entry. Two categories with the same text cannot be
                    // told apart.
                    presenter.toggleFilterSelectionByName(item.getTitle().toString());
                }
                // The checks follow the filter through setCategoryFilterUiState.
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Called on every change with the whole text, including the empty text left by the
                // clear button.
                presenter.updateSearchFilter(s.toString());
            }
        });

        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(presenter.getNewRecommendationIntent());
            }
        });

        // Called last, once the pager, drawer and listeners are in place.
        presenter.onCreate();
    }

    @Override
    public void onDestroy()
    {
        logger.getCurrentApplicationLogger().debug("MainActivity.onDestroy()");
        // Unbinding first leaves presenter.onDestroy running with no view attached.
        presenter.unbindView();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // An open drawer is closed first; the next back leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
            // Returning here keeps the same back press from also leaving the screen.
            return;
        }
        super.onBackPressed();
    }
    //endregion

    //region Search
    /**
     * The search box's clear button; the emptied text reaches the presenter through the watcher.
     */
    @OnClick(R.id.search_clear)
    void onClick()
    {
        searchEditText.setText("");
    }
    //endregion

    //region Menu Methods
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.action_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_settings:
                startActivity(new Intent(this, PreferencesActivity.class));
                return true;
            case R.id.action_help:
                startActivity(new Intent(this, HelpActivity.class));
                return true;
            case R.id.action_delete_all:
                // The fragment manager restores a shown dialog with its tag after recreation, so
                // ok and cancel still route it by TAG_DELETE_ALL.
                OkCancelDialogFragment.newInstance(
                        getString(R.string.delete_all_message),
                        getString(R.string.ok_cancel_yes),
                        getString(R.string.ok_cancel_no))
                        .show(getSupportFragmentManager(), TAG_DELETE_ALL);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region Multi-select
    /**
     * A list fragment's multi-select runs as a support action mode on this activity; the tabs and
     * pager stay on its tab until the mode ends.
     */
    @Override
    public void onSupportActionModeStarted(@NonNull ActionMode mode)
    {
        super.onSupportActionModeStarted(mode);
        // Both are locked, since a tap on a tab and a swipe of the pager each change the page.
        tabs.setTabSwitchEnabled(false);
        viewPager.setTabSwitchEnabled(false);
    }

    @Override
    public void onSupportActionModeFinished(@NonNull ActionMode mode)
    {
        super.onSupportActionModeFinished(mode);
        // Runs however the mode ends, back press included, so switching always comes back.
        tabs.setTabSwitchEnabled(true);
        viewPager.setTabSwitchEnabled(true);
    }
    //endregion

    //region OkCancel
    /**
     * The dialog calls back its activity, so a list fragment's delete prompt lands here too and is
     * passed on to the fragment on show, the one in multi-select.
     */
    @Override
    public void ok(final String tag)
    {
        logger.getCurrentApplicationLogger().debug("OK ({})", tag);
        if (tag.equals(TAG_DELETE_ALL))
        {
            presenter.deleteAllRecommendations();
        }
        else
        {
            // Tab switching is locked during the action mode, so the current page is still the
            // fragment whose prompt this is. This is null when the pager has not instantiated that
            // page, and the answer is then dropped.
            RecommendationListFragment listFragment = tabsAdapter.getTabFragment(viewPager.getCurrentItem());
            if (listFragment != null)
            {
                listFragment.ok(tag);
            }
        }
    }

    @Override
    public void cancel(final String tag)
    {
        logger.getCurrentApplicationLogger().debug("Cancel ({})", tag);
        // Cancelling delete-all leaves everything as it is.
        if (!tag.equals(TAG_DELETE_ALL))
        {
            RecommendationListFragment listFragment = tabsAdapter.getTabFragment(viewPager.getCurrentItem());
            if (listFragment != null)
            {
                listFragment.cancel(tag);
            }
        }
    }
    //endregion

    //region IMainActivityView
    /**
     * The category items are checked but not checkable: the navigation view keeps a single
     * checkable item checked and unchecks the others whenever it rebuilds its list. The empty
     * category of rows that have none is left out.
     */
    @Override
    public void showCategoryFilter(IFilterCollection filter)
    {
        Menu menu = navigationView.getMenu();
        // Rebuilt from scratch each time, with the clear item added first so it stays at the top.
        menu.clear();
        menu.add(Menu.NONE, DRAWER_CLEAR_FILTER_ID, Menu.NONE, R.string.drawer_clear_filter);
        for (String category : filter.getCategories())
        {
            if (!TextUtils.isEmpty(category))
            {
                // menu.add(title) gives item id 0, which keeps category items apart from the clear
                // item's 1.
                menu.add(category).setChecked(filter.isSelected(category));
            }
        }
    }

    @Override
    public void setCategoryFilterUiState(IFilterCollection filter)
    {
        Menu menu = navigationView.getMenu();
        // Only the checks change here; no items are added or removed, so a new category needs
        // showCategoryFilter.
        for (int i = 0; i < menu.size(); i++)
        {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() != DRAWER_CLEAR_FILTER_ID)
            {
                item.setChecked(filter.isSelected(item.getTitle().toString()));
            }
        }
    }

    /**
     * Tabs whose fragment does not exist yet are skipped.
     */
    @Override
    public void applyFilterToAllTabs(IFilterCollection filter)
    {
        // getCount is the number of RecommendationType values, so every tab is visited.
        for (int position = 0; position < tabsAdapter.getCount(); position++)
        {
            RecommendationListFragment listFragment = tabsAdapter.getTabFragment(position);
            if (listFragment != null)
            {
                listFragment.setFilter(filter);
            }
        }
    }

    @Override
    public int getActiveTab()
    {
        return viewPager.getCurrentItem();
    }

    @Override
    public void setActiveTab(int position)
    {
        viewPager.setCurrentItem(position);
    }

    /**
     * The tab's title gets the number of recommendations its list shows now.
     */
    @Override
    public void updateTabTitles(int tabPosition)
    {
        RecommendationListFragment listFragment = tabsAdapter.getTabFragment(tabPosition);
        if (listFragment != null)
        {
            // For example, a list of 3 items turns title T into "T (3)". tabPosition must be one
            // of the adapter's positions for getTabAt to find a tab.
            tabs.getTabAt(tabPosition).setText(
                    getString(presenter.getTabListTitleId(tabPosition)) + " (" + listFragment.getItemCount() + ")");
        }
    }

    @Override
    public void showMessage(int messageId)
    {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Throwable error)
    {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void end()
    {
        finish();
    }
    //endregion

    //region Tabs
    /**
     * One list fragment per RecommendationType. The fragments are kept as the pager instantiates
     * them, which also covers the ones the fragment manager restores after recreation.
     */
    private class TabsAdapter extends FragmentPagerAdapter
    {
        /**
         * Keyed by position; entries are only overwritten, never removed.
         */
        private final SparseArray<RecommendationListFragment> tabFragments = new SparseArray<>();

        TabsAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Only called when the fragment manager holds no fragment for this position yet.
            return presenter.createTabListFragment(position);
        }

        @Override
        public int getCount()
        {
            // One tab per type, so adding a type adds a tab.
            return RecommendationType.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return getString(presenter.getTabListTitleId(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // The cast holds as long as createTabListFragment returns a
            // RecommendationListFragment.
            RecommendationListFragment listFragment = (RecommendationListFragment) super.instantiateItem(container, position);
            tabFragments.put(position, listFragment);
            return listFragment;
        }

        RecommendationListFragment getTabFragment(int position)
        {
            // Null for a position the pager has not instantiated yet.
            return tabFragments.get(position);
        }
    }
    //endregion
}
