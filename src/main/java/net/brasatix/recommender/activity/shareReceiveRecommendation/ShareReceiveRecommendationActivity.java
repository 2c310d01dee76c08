/*
 * Turns text or a link shared from another app into a recommendation shown for editing, and saves
 * it when the fab is tapped. On a fresh start onCreate logs an analytics event and hands the
 * intent to the presenter. The presenter answers through showProgress, hideProgress,
 * showRecommendation, showErrorMessage and end. showRecommendation places the edit fragment under
 * a tag; the fab and both bottom sheets look it up by that tag.
 */
package net.brasatix.recommender.activity.shareReceiveRecommendation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity;
import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.fragment.recommendation.CategoryBottomSheetFragment;
import net.brasatix.recommender.fragment.recommendation.RecommendationEditFragment;
import net.brasatix.recommender.fragment.recommendation.SourceBottomSheetFragment;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.ioc.scopes.DaggerIShareReceiveRecommendationComponent;
import net.brasatix.recommender.ioc.scopes.IShareReceiveRecommendationComponent;
import net.brasatix.recommender.ioc.scopes.ShareReceiveRecommendationModule;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.presenter.IBottomSheetView;
import net.brasatix.recommender.presenter.sharereceiverecommendationactivity.IShareReceiveRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.sharereceiverecommendationactivity.IShareReceiveRecommendationActivityView;
import net.brasatix.recommender.tasks.ITaskErrorResult;

/**
 * Receives text or a link shared from another app, shows the recommendation made from it in the
 * edit fragment (without the browse button) and saves it from the fab.
 */
public class ShareReceiveRecommendationActivity
    extends BaseActivity
    implements IShareReceiveRecommendationActivityView,
               IBottomSheetView,
               View.OnClickListener
{
    //region Fields
    private static final String TAG_EDIT_FRAGMENT = "edit_fragment_tag";
    /**
     * The origin given to the analytics event for a received share.
     */
    private static final String RECEIVE_SOURCE = "share-receive";

    /**
     * ButterKnife binds this in BaseActivity.onCreate, so it is usable only after super.onCreate.
     */
    @BindView(R.id.fab)
    protected FloatingActionButton fab;

    /**
     * Both injected fields are filled by the component's inject, called from
     * BaseActivity.onCreate.
     */
    @Inject
    protected IShareReceiveRecommendationActivityPresenter presenter;
    @Inject
    protected IEventLogger eventLogger;
    /**
     * Built once per activity instance, with a BaseActivityModule that holds this activity.
     */
    private IShareReceiveRecommendationComponent component;

    private ProgressDialog progressDialog;
    //endregion

    //region Protected Methods
    protected IShareReceiveRecommendationComponent getActivityComponent(final Activity activity)
    {
        if (component == null)
        {
            component = DaggerIShareReceiveRecommendationComponent.builder()
                    .iApplicationComponent(getApplicationComponent())
                    .baseActivityModule(new BaseActivityModule(activity))
                    .shareReceiveRecommendationModule(new ShareReceiveRecommendationModule())
                    .build();
        }
        return component;
    }

    @Override
    protected void injectDependencies(IApplicationComponent applicationComponent)
    {
        // The parameter goes unused; the component reaches the application component through
        // getApplicationComponent.
        getActivityComponent(this).inject(this);
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.activity_share_receive_recommendation;
    }
    //endregion

    //region Activity Methods
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must be set before super.onCreate, which reads it when it sets up the toolbar.
        toolbarBackButtonNeeded = true;
        super.onCreate(savedInstanceState);

        logger.getCurrentApplicationLogger().debug("ShareReceiveRecommendation started");

        // Bound before presenter.onCreate and unpackIntent, so the presenter has a view to call
        // back.
        presenter.bindView(this);

        // Created anew in each onCreate, recreation included, and before the presenter runs, so
        // the bottom sheet methods find them set.
        categoryFragment = new CategoryBottomSheetFragment();
        sourceFragment = new SourceBottomSheetFragment();

        fab.setOnClickListener(this);

        // Here presenter.onCreate runs before the intent is unpacked.
        presenter.onCreate();

        // Only a fresh start unpacks the share; after recreation the fragment manager restores
        // the edit fragment with the recommendation in its arguments.
        if (savedInstanceState == null)
        {
            // Being inside the fresh-start check, the event is logged once per received share, not
            // again on rotation.
            eventLogger.logReceivedRecommendation(RECEIVE_SOURCE);
            presenter.unpackIntent(getIntent());
        }
    }

    @Override
    public void onDestroy()
    {
        logger.getCurrentApplicationLogger().debug("ShareReceiveRecommendation.onDestroy()");
        // A progress dialog still open is dismissed before the presenter is unbound and destroyed.
        hideProgress();
        presenter.unbindView();
        presenter.onDestroy();
        super.onDestroy();
    }
    //endregion

    //region fab clicked
    private RecommendationEditFragment getEditFragment()
    {
        // Null until showRecommendation has committed the fragment, or until the fragment manager
        // restores it.
        return (RecommendationEditFragment) getSupportFragmentManager().findFragmentByTag(TAG_EDIT_FRAGMENT);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fab:
                // Until the share is converted there is no fragment and nothing to save.
                RecommendationEditFragment editFragment = getEditFragment();
                if (editFragment != null)
                {
                    // Saving and finishing happen together; the screen closes right after the
                    // fragment's save call returns.
                    editFragment.saveRecommendation();
                    finish();
                }
                break;
        }
    }
    //endregion

    //region IShareReceiveRecommendationActivityView
    @Override
    public void showRecommendation(Recommendation recommendation)
    {
        RecommendationEditFragment editFragment = new RecommendationEditFragment();
        // The type comes from the recommendation itself; the third argument is passed as true.
        editFragment.setArguments(recommendation.getType(), recommendation, true);
        // Replace rather than add, so a second showRecommendation swaps the fragment in the
        // container instead of stacking another.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, editFragment, TAG_EDIT_FRAGMENT)
            .commit();
    }

    @Override
    public void showProgress(int progressMessage)
    {
        // An indeterminate dialog with no title; the reference is kept so that hideProgress and
        // onDestroy can dismiss it.
        progressDialog = ProgressDialog.show(this, null, getString(progressMessage), true);
    }

    @Override
    public void hideProgress()
    {
        // With no dialog shown this does nothing, which lets onDestroy call it unconditionally;
        // clearing the field keeps a later call from dismissing twice.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showErrorMessage(ITaskErrorResult result)
    {
        // The result builds its own text, given this activity as the context.
        Toast.makeText(this, result.getMessage(this), Toast.LENGTH_LONG).show();
    }

    @Override
    public void end()
    {
        finish();
    }

    @Override
    public void showError(Throwable error)
    {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int message)
    {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    //endregion

    //region BottomSheets
    private CategoryBottomSheetFragment categoryFragment;
    /**
     * Declared next to their only users and set in onCreate.
     */
    private SourceBottomSheetFragment sourceFragment;

    @Override
    public void showCategoryBottomSheet()
    {
        // Passes the current edit fragment, which is null while no recommendation has been shown
        // yet.
        categoryFragment.showBottomSheet(getSupportFragmentManager(), getEditFragment());
    }

    @Override
    public void showSourceBottomSheet()
    {
        // Same lookup as the category sheet, so the source sheet also gets the fragment that is on
        // show now.
        sourceFragment.showBottomSheet(getSupportFragmentManager(), getEditFragment());
    }
    //endregion
}
