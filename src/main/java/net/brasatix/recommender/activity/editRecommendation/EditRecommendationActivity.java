/*
 * Edits one recommendation inside a hosted RecommendationEditFragment, and wires the floating
 * button and the action-bar menu to save, move, share, beam and delete with confirmation dialogs
 * where needed. injectDependencies fills the presenter from a per-activity Dagger component that
 * is built lazily. onCreate binds the presenter to this activity as its view. It then either adds
 * a new edit fragment built from the intent extras or, after recreation, finds the existing one by
 * the tag saved in onSaveInstanceState. Save, move and delete are forwarded to the fragment looked
 * up by tag, and each is followed by finish().
 */
package net.brasatix.recommender.activity.editRecommendation;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity;
import net.brasatix.recommender.fragment.recommendation.CategoryBottomSheetFragment;
import net.brasatix.recommender.fragment.recommendation.RecommendationEditFragment;
import net.brasatix.recommender.fragment.recommendation.SourceBottomSheetFragment;
import net.brasatix.recommender.fragment.utility.OkCancelDialogFragment;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.ioc.scopes.DaggerIEditRecommendationComponent;
import net.brasatix.recommender.ioc.scopes.EditRecommendationModule;
import net.brasatix.recommender.ioc.scopes.IEditRecommendationComponent;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;
import net.brasatix.recommender.presenter.IBottomSheetView;
import net.brasatix.recommender.presenter.editrecommendationactivity.IEditRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.editrecommendationactivity.IEditRecommendationActivityView;

public class EditRecommendationActivity
    extends BaseActivity
    implements IEditRecommendationActivityView,
               IBottomSheetView,
               OkCancelDialogFragment.Listener,
               View.OnClickListener
{
    //region Fields
    public static final String ACTIVITY_PARAM_RECOMMENDATION = "recommendation";
    /**
     * Intent extra keys; both extras are read back with getParcelableExtra, so each must be put as
     * a Parcelable.
     */
    public static final String ACTIVITY_PARAM_RECOMMENDATION_TYPE = "recommendation_type";
    /**
     * The tag the edit fragment is added under, and the bundle key that carries a fragment's tag
     * across recreation.
     */
    private static final String TAG_EDIT_FRAGMENT = "edit_fragment_tag";
    private static final String KEY_EDIT_FRAGMENT_TAG = "edit_fragment_key";
    /**
     * Dialog tags; ok() and cancel() compare the tag they receive against these to decide what a
     * button press means.
     */
    private static final String TAG_SAVE_DISCARD = "save_discard_tag";
    private static final String TAG_DELETE = "delete_tag";

    @BindView(R.id.collapsing_toolbar)
    protected CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.backdrop)
    protected ImageView backdropImageView;
    @BindView(R.id.fab)
    protected FloatingActionButton fab;

    /**
     * Used from onCreate onward, right after super.onCreate, so it must already be injected by the
     * time super.onCreate returns.
     */
    @Inject
    protected IEditRecommendationActivityPresenter presenter;
    /**
     * Built on the first request and reused afterwards.
     */
    private IEditRecommendationComponent component;

    /**
     * Set in onCreate, either to a new fragment or to the one found by its saved tag; it stays
     * null after a recreation with no saved tag. Save, move and delete look the fragment up again
     * by tag rather than using this field.
     */
    private RecommendationEditFragment editFragment;
    private RecommendationType recommendationType;
    //endregion

    //region Public Methods
    public static Intent getStartIntent(final Activity activity, RecommendationType type, Recommendation recommendation)
    {
        Intent intent = new Intent(activity, EditRecommendationActivity.class);
        // The cast selects the Parcelable overload of putExtra, matching the getParcelableExtra
        // read in onCreate.
        intent.putExtra(ACTIVITY_PARAM_RECOMMENDATION_TYPE, (Parcelable) type);
        intent.putExtra(ACTIVITY_PARAM_RECOMMENDATION, recommendation);
        return intent;
    }
    //endregion

    //region Protected Methods
    protected IEditRecommendationComponent getActivityComponent(final Activity activity)
    {
        // The first call builds the component from the application component plus the activity and
        // edit modules; later calls return the same instance and ignore the activity argument.
        if (component == null)
        {
            component = DaggerIEditRecommendationComponent.builder()
                    .iApplicationComponent(getApplicationComponent())
                    .baseActivityModule(new BaseActivityModule(activity))
                    .editRecommendationModule(new EditRecommendationModule())
                    .build();
        }
        return component;
    }

    @Override
    protected void injectDependencies(IApplicationComponent applicationComponent)
    {
        // The application component passed in is not used directly; the per-activity component
        // performs the injection.
        getActivityComponent(this).inject(this);
    }
    //endregion

    //region Activity Methods
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Stores the edit fragment's tag so that onCreate can find the same fragment after
        // recreation; nothing is stored when there is no fragment or no tag.
        if (editFragment != null)
        {
            String editTag = editFragment.getTag();
            if (editTag != null)
            {
                outState.putString(KEY_EDIT_FRAGMENT_TAG, editTag);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.activity_edit_recommendation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate, so the value is already in place while the base onCreate
        // runs.
        toolbarBackButtonNeeded = true;
        super.onCreate(savedInstanceState);

        logger.getCurrentApplicationLogger().debug("EditRecommendation started");

        // The view must be bound before presenter.onCreate runs at the end of this method.
        presenter.bindView(this);

        // Read on every creation, including recreation, because the intent extras survive while
        // this field does not.
        recommendationType = getIntent().getParcelableExtra(ACTIVITY_PARAM_RECOMMENDATION_TYPE);

        // Only a first creation adds the fragment; after recreation the fragment manager restores
        // it, so adding it again would create a duplicate.
        if (savedInstanceState == null)
        {
            Recommendation recommendation = getIntent().getParcelableExtra(ACTIVITY_PARAM_RECOMMENDATION);

            editFragment = new RecommendationEditFragment();
            editFragment.setArguments(recommendationType, recommendation, false);
            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, editFragment, TAG_EDIT_FRAGMENT)
                .commit();
        }
        else
        {
            // If no tag was saved, editFragment stays null.
            String existingFragmentKey = savedInstanceState.getString(KEY_EDIT_FRAGMENT_TAG);
            if (existingFragmentKey != null)
            {
                editFragment = (RecommendationEditFragment) getSupportFragmentManager().findFragmentByTag(existingFragmentKey);
            }
        }
        // New bottom-sheet fragments are created on every onCreate, including after recreation.
        categoryFragment = new CategoryBottomSheetFragment();
        sourceFragment = new SourceBottomSheetFragment();

        fab.setOnClickListener(this);

        presenter.onCreate();
    }

    @Override
    public void onDestroy()
    {
        logger.getCurrentApplicationLogger().debug("EditRecommendation.onDestroy()");
        // Unbinds the view before the presenter is destroyed, and both happen before
        // super.onDestroy.
        presenter.unbindView();
        presenter.onDestroy();
        super.onDestroy();
    }
    //endregion

    //region Menu Methods
    private void enableMenuItem(Menu menu, int id, boolean enable)
    {
        // Hides and disables the item together, so it is either fully usable or absent; the id
        // must exist in the inflated menu, or findItem returns null.
        menu.findItem(id).setVisible(enable).setEnabled(enable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_edit_recommendation, menu);
        // Menu availability is decided from the original intent extra, not from any edits made in
        // the fragment.
        Recommendation recommendation = getIntent().getParcelableExtra(ACTIVITY_PARAM_RECOMMENDATION);
        enableMenuItem(menu, R.id.action_shareRecommendation, presenter.canShare(recommendation));
        // Beam also requires a non-null nfcAdapter.
        enableMenuItem(menu, R.id.action_beamRecommendation, presenter.canShare(recommendation) && (nfcAdapter != null));
        enableMenuItem(menu, R.id.action_deleteRecommendation, presenter.canDelete(recommendation));
        enableMenuItem(menu, R.id.action_moveRecommendation, presenter.canMove(recommendation));
        // The move item's title text comes from the presenter, based on the current recommendation
        // type.
        menu.findItem(R.id.action_moveRecommendation).setTitle(presenter.getMoveMenuTextId(recommendationType));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        switch (item.getItemId())
        {
            case R.id.action_beamRecommendation:
                presenter.beamRecommendation();
                break;
            case R.id.action_shareRecommendation:
                presenter.shareRecommendation();
                break;
            case R.id.action_moveRecommendation:
                // Move runs at once with no confirmation, and then the screen closes.
                moveRecommendation();
                finish();
                break;
            case R.id.action_deleteRecommendation:
                // This only opens a confirmation; the deletion happens in ok() when the TAG_DELETE
                // dialog is confirmed.
                deleteRecommendationsPrompt();
                break;
        }

        // Every item, handled or not, is also passed to the base implementation, and that result
        // is returned.
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region fab clicked
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fab:
                // The floating button saves whatever the fragment holds and closes, with no dirty
                // check.
                saveRecommendation();
                finish();
                break;
        }
    }
    //endregion

    //region OnBackPressed
    private RecommendationEditFragment getEditFragment()
    {
        // Looks the fragment up by its fixed tag, so it also finds the one restored after
        // recreation, whatever the editFragment field holds.
        return (RecommendationEditFragment) getSupportFragmentManager().findFragmentByTag(TAG_EDIT_FRAGMENT);
    }

    @Override
    public void onBackPressed()
    {
        RecommendationEditFragment editFragment = getEditFragment();
        if (editFragment != null)
        {
            // Only unsaved changes trigger the dialog; returning here keeps the screen open until
            // the user answers.
            if (editFragment.isDirty())
            {
                showSaveDiscardDialog();
                return;
            }
        }
        // With no fragment or no unsaved changes, back behaves as usual.
        super.onBackPressed();
    }
    //endregion

    //region Save, Discard
    protected void showSaveDiscardDialog()
    {
        // The positive button saves and the negative one discards; the answer comes back through
        // ok() or cancel() with TAG_SAVE_DISCARD.
        OkCancelDialogFragment.newInstance(
                getString(R.string.save_discard_message),
                getString(R.string.ok_cancel_save),
                getString(R.string.ok_cancel_discard))
                .show(getSupportFragmentManager(), TAG_SAVE_DISCARD);
    }

    private void saveRecommendation()
    {
        RecommendationEditFragment editFragment = getEditFragment();
        if (editFragment != null)
        {
            // If no fragment is found, nothing is saved, but the callers still call finish().
            editFragment.saveRecommendation();
        }
    }

    private void moveRecommendation()
    {
        RecommendationEditFragment editFragment = getEditFragment();
        if (editFragment != null)
        {
            editFragment.moveRecommendation();
        }
    }
    //endregion

    //region Delete Menu Handling
    private void deleteRecommendationsPrompt()
    {
        OkCancelDialogFragment.newInstance(
                getString(R.string.delete_single_message),
                getString(R.string.ok_cancel_yes),
                getString(R.string.ok_cancel_no))
                .show(getSupportFragmentManager(), TAG_DELETE);
    }

    private void deleteRecommendation()
    {
        RecommendationEditFragment editFragment = getEditFragment();
        if (editFragment != null)
        {
            editFragment.deleteRecommendation();
        }
    }
    //endregion

    //region OkCancel
    //OK button clicked for TAG
    @Override
    public void ok(final String tag)
    {
        logger.getCurrentApplicationLogger().debug("OK ({})", tag);
        // Example: confirming the save/discard dialog saves and then closes; confirming the delete
        // dialog deletes and then closes.
        if (tag.equals(TAG_SAVE_DISCARD))
        {
            saveRecommendation();
            finish();
        }
        else if (tag.equals(TAG_DELETE))
        {
            deleteRecommendation();
            finish();
        }
    }

    //Cancel button clicked for TAG
    @Override
    public void cancel(final String tag)
    {
        logger.getCurrentApplicationLogger().debug("Cancel ({})", tag);
        // Cancel on save/discard means discard, so the screen closes without saving; cancel on
        // delete leaves the screen as it is.
        if (tag.equals(TAG_SAVE_DISCARD))
        {
            finish();
        }
        else if (tag.equals(TAG_DELETE))
        {

        }
    }
    //endregion

    //region IEditRecommendationActivityView
    @Override
    public void end()
    {
        // Lets the presenter close the screen.
        finish();
    }

    @Override
    public void showError(Throwable error)
    {
        // Shows the throwable's message text in a long toast.
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int message)
    {
        // The argument is a string resource id, not literal text.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public RecommendationType getRecommendationType()
    {
        return recommendationType;
    }

    @Override
    public void setMainTitleTextId(int textId)
    {
        collapsingToolbar.setTitle(getString(textId));
    }

    @Override
    public Recommendation getRecommendationFromPassedIntent()
    {
        // Reads the same extra as onCreate, so the presenter sees the recommendation as it was
        // first passed in.
        return getIntent().getParcelableExtra(ACTIVITY_PARAM_RECOMMENDATION);
    }

    @Override
    public String getNicknameKey()
    {
        return getString(R.string.key_nickname);
    }
    //endregion

    //region Beam
    @Override
    public void sendNfcMessage(NdefMessage message)
    {
        // Uses nfcAdapter directly; the beam menu item is only shown when it is non-null.
        nfcAdapter.setNdefPushMessage(message, this);
    }
    //endregion

    //region Share
    @Override
    public void startIntent(Intent shareIntent, int textId)
    {
        // Wraps the intent in a system chooser titled with the given string resource.
        startActivity(Intent.createChooser(shareIntent, getString(textId)));
    }
    //endregion

    //region BottomSheets
    private CategoryBottomSheetFragment categoryFragment;
    private SourceBottomSheetFragment sourceFragment;

    @Override
    public void showCategoryBottomSheet()
    {
        // Passes the editFragment field, which can be null after a recreation with no saved tag.
        categoryFragment.showBottomSheet(getSupportFragmentManager(), editFragment);
    }

    @Override
    public void showSourceBottomSheet()
    {
        sourceFragment.showBottomSheet(getSupportFragmentManager(), editFragment);
    }
    //endregion
}
