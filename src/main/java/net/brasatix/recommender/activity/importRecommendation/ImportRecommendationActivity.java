/*
 * Shows the recommendations that the presenter unpacks from the launching intent in a selection
 * fragment, and imports the chosen ones when the fab is tapped. BaseActivity.onCreate injects
 * through this class's own component. onCreate then binds the view, adds the select fragment on a
 * fresh start only, and calls presenter.onCreate last. The presenter answers through the view
 * methods: a count toast, errors, messages and end, which finishes the screen. onDestroy unbinds
 * the view before it destroys the presenter.
 */
package net.brasatix.recommender.activity.importRecommendation;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity;
import net.brasatix.recommender.fragment.recommendation.RecommendationSelectFragment;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.ioc.scopes.DaggerIImportRecommendationComponent;
import net.brasatix.recommender.ioc.scopes.IImportRecommendationComponent;
import net.brasatix.recommender.ioc.scopes.ImportRecommendationModule;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.presenter.importrecommendationactivity.IImportRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.importrecommendationactivity.IImportRecommendationActivityView;

/**
 * Import screen for a received .recommendation file or NFC beam: lists the recommendations it
 * carries for selection, and the fab stores the selected ones.
 */
public class ImportRecommendationActivity
    extends BaseActivity
    implements IImportRecommendationActivityView,
               View.OnClickListener
{
    //region Fields
    private static final String TAG_SELECT_FRAGMENT = "select_fragment_tag";

    /**
     * ButterKnife binds this inside BaseActivity.onCreate, so it can only be used after
     * super.onCreate.
     */
    @BindView(R.id.fab)
    protected FloatingActionButton fab;

    /**
     * Filled by getActivityComponent().inject, which BaseActivity.onCreate calls through
     * injectDependencies.
     */
    @Inject
    protected IImportRecommendationActivityPresenter presenter;
    private IImportRecommendationComponent component;
    //endregion

    //region Protected Methods
    private IImportRecommendationComponent getActivityComponent()
    {
        // Built once per activity instance; this component takes nothing from BaseActivityModule.
        if (component == null)
        {
            // Built on the application component, so the logger, db and beam check come from the
            // application graph.
            component = DaggerIImportRecommendationComponent.builder()
                    .iApplicationComponent(getApplicationComponent())
                    .importRecommendationModule(new ImportRecommendationModule())
                    .build();
        }
        return component;
    }

    @Override
    protected void injectDependencies(IApplicationComponent applicationComponent)
    {
        // The parameter goes unused; the component fetches the application component itself
        // through getApplicationComponent.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.activity_import_recommendation;
    }
    //endregion

    //region Activity Methods
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must be set before super.onCreate, which reads it when it puts up the toolbar.
        toolbarBackButtonNeeded = true;
        super.onCreate(savedInstanceState);

        logger.getCurrentApplicationLogger().debug("ImportRecommendation started");

        // Bound first, so the presenter has its view before unpackIntent or onCreate reach it.
        presenter.bindView(this);

        // Only a fresh start unpacks the intent; after recreation the fragment manager restores
        // the select fragment, whose list travels in its arguments.
        if (savedInstanceState == null)
        {
            List<Recommendation> recommendations = presenter.unpackIntent(getIntent(), getContentResolver());

            RecommendationSelectFragment selectFragment = new RecommendationSelectFragment();
            selectFragment.setArguments(recommendations);
            // The tag is how onClick finds this fragment later, including the copy that is
            // restored after recreation.
            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, selectFragment, TAG_SELECT_FRAGMENT)
                .commit();
        }

        fab.setOnClickListener(this);

        // Runs last, after the fragment is queued and the fab listener is set.
        presenter.onCreate();
    }

    @Override
    public void onDestroy()
    {
        logger.getCurrentApplicationLogger().debug("ImportRecommendation.onDestroy()");
        // The view is unbound before the presenter is destroyed, and super.onDestroy runs after
        // both.
        presenter.unbindView();
        presenter.onDestroy();
        super.onDestroy();
    }
    //endregion

    //region fab clicked
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fab:
                // Looked up by tag rather than kept in a field, so the restored fragment is found
                // after recreation.
                RecommendationSelectFragment selectFragment = (RecommendationSelectFragment) getSupportFragmentManager().findFragmentByTag(TAG_SELECT_FRAGMENT);
                presenter.importRecommendations(selectFragment.getSelected());
                break;
        }
    }
    //endregion

    //region IImportRecommendationActivityView
    @Override
    public void showImportSuccessMessage(int count)
    {
        // The count fills the string's format argument, e.g. 3 imported gives the message
        // formatted with 3.
        Toast.makeText(this, getString(R.string.import_success_message, count), Toast.LENGTH_LONG).show();
    }

    @Override
    public void end()
    {
        // The presenter decides when the import is done; this only finishes the activity.
        finish();
    }

    @Override
    public void showError(Throwable error)
    {
        // Only the throwable's message is shown.
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int message)
    {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    //endregion
}
