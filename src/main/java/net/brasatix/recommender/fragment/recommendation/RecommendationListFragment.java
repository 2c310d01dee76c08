/*
 * Shows one type of recommendations in a list whose data, filtering and bulk actions go through an
 * injected presenter. onCreate injects dependencies, reads the list type from the arguments and
 * binds itself to the presenter. onCreateView binds the views and starts the presenter, and
 * onViewCreated wires the row click handling and attaches the adapter. A long click opens a
 * contextual action mode that makes rows selectable; its menu hands the selection to the presenter
 * to move, share, beam or, after a confirmation dialog, delete. The view-interface methods at the
 * end replace the list contents, report messages, expose the selection and type, and launch
 * chooser intents or NFC pushes.
 */
package net.brasatix.recommender.fragment.recommendation;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.editRecommendation.EditRecommendationActivity;
import net.brasatix.recommender.fragment.BaseFragment;
import net.brasatix.recommender.fragment.IRecommendationClickListener;
import net.brasatix.recommender.fragment.utility.OkCancelDialogFragment;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.scopes.DaggerIListRecommendationsComponent;
import net.brasatix.recommender.ioc.scopes.IListRecommendationsComponent;
import net.brasatix.recommender.ioc.scopes.ListRecommendationsModule;
import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;
import net.brasatix.recommender.presenter.listrecommendations.IListRecommendationsPresenter;
import net.brasatix.recommender.presenter.listrecommendations.IListRecommendationsView;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;
import net.brasatix.recommender.view.EmptyRecyclerView;

/**
 * Acts both as the list's view contract and as the confirmation dialog's listener, so the delete
 * prompt's answer comes back through ok and cancel.
 */
public class RecommendationListFragment extends BaseFragment implements
        IListRecommendationsView, OkCancelDialogFragment.Listener {
    /**
     * Fragment-manager tag under which the delete confirmation dialog is shown.
     */
    private static final String TAG_DELETE_SELECTED_PROMPT = "delete_selected_tag";

    /**
     * Default list type, kept when the fragment has no arguments or no type entry; onCreate
     * replaces it otherwise.
     */
    private RecommendationType recommendationType = RecommendationType.RECOMMENDATION;

    @BindView(R.id.rvRecommendations)
    protected EmptyRecyclerView rvRecommendations;

    /**
     * Non-null only while the multi-select action mode is shown: set in onPrepareActionMode and
     * cleared in onDestroyActionMode, so ok and cancel can close it.
     */
    protected ActionMode actionMode = null;
    /**
     * Stays null when beam is reported unavailable; the beam menu item is then hidden and
     * disabled.
     */
    protected NfcAdapter nfcAdapter;

    private RecommendationRecyclerAdapter recommendationsAdapter;

    @Inject protected IListRecommendationsPresenter presenter;
    @Inject protected IBeamAvailabilityProvider beamAvailability;

    /**
     * Built lazily by getComponent and reused by both onCreate and onResume.
     */
    private IListRecommendationsComponent component;

    /**
     * Arguments key holding the serialized RecommendationType.
     */
    private static final String RECOMMENDATION_LIST_TYPE = "recommendation_list_type";

    @BindView(R.id.layNoData)
    protected LinearLayout layoutNoData;

    @BindView(R.id.txtNoData)
    protected TextView textNoData;


    /**
     * The type travels in the arguments bundle rather than a field, so it is still there when the
     * framework recreates the fragment from its arguments.
     */
    public static RecommendationListFragment getNewFragment(RecommendationType recommendationType)
    {
        RecommendationListFragment fragment = new RecommendationListFragment();

        // Supply recommendation type as an argument.
        Bundle args = new Bundle();
        args.putSerializable(RECOMMENDATION_LIST_TYPE, recommendationType);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Builds the component once from the activity's application component and an activity module,
     * then returns the same instance; it needs an attached activity because getActivity() feeds
     * both parts.
     */
    private IListRecommendationsComponent getComponent() {
        if (component == null) {
            component = DaggerIListRecommendationsComponent.builder()
                    .iApplicationComponent(getApplicationComponent(getActivity()))
                    .baseActivityModule(new BaseActivityModule(getActivity()))
                    .listRecommendationsModule(new ListRecommendationsModule())
                    .build();
        }
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because beamAvailability and presenter are read a few lines
        // below.
        getComponent().inject(this);

        // Starts with a null list; the adapter reports zero items until setRecommendations
        // supplies data.
        recommendationsAdapter = new RecommendationRecyclerAdapter(null);

        nfcAdapter = null;
        // The NFC adapter is looked up only when beam is available, so nfcAdapter doubles as the
        // beam-enabled flag for the action menu.
        if (beamAvailability.isBeamAvailable()) {
            nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());
        }

        Bundle arguments = getArguments();
        // Without arguments or without the key, the default RECOMMENDATION type stays in place.
        if (arguments != null && arguments.containsKey(RECOMMENDATION_LIST_TYPE))
        {
            recommendationType = (RecommendationType) getArguments().getSerializable(RECOMMENDATION_LIST_TYPE);
        }

        logger.getCurrentApplicationLogger().debug("RecommendationListFragment {} {} onCreate", getTag(), recommendationType);
        // Bound after the type is resolved, so getRecommendationType already returns the argument
        // value at this point.
        presenter.bindView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        logger.getCurrentApplicationLogger().debug("RecommendationListFragment {} {} onCreateView", getTag(), recommendationType);

        View rootView = inflater.inflate(R.layout.fragment_recommendation_edit_list, container, false);

        // Views are bound before presenter.onCreate so the view fields that the view-interface
        // methods touch are already set.
        ButterKnife.bind(this, rootView);

        presenter.onCreate();

        return rootView;
    }

    /**
     * Set the actionMode to be able to control it
     * @param actionMode
     */
    private void setActionMode(ActionMode actionMode) {
        this.actionMode = actionMode;
    }

    /**
     * Each call returns a fresh callback: creation titles the mode and inflates its menu,
     * preparation records the mode, shows beam only with an NFC adapter and turns on row
     * selection, and destruction undoes all three.
     */
    private ActionMode.Callback getMultiSelectActionMode() {
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.setTitle(R.string.multi_select_action_mode_title);
                // Inflate a menu resource providing context menu items
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.action_list_recommendations_multi_select, menu);
                return true;
            }

            // Called when the action mode is prepared for display
            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                setActionMode(mode);
                // Beam is both hidden and disabled when no NFC adapter was obtained in onCreate.
                menu.findItem(R.id.action_beamRecommendation)
                        .setVisible(nfcAdapter != null).setEnabled(nfcAdapter != null);
                recommendationsAdapter.setSelectable(true);
                return false;
            }

            // Called when the user selects a contextual menu item
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_moveRecommendation:
                        // The presenter acts before mode.finish(), because finishing runs
                        // onDestroyActionMode, which clears the adapter's selections.
                        presenter.moveRecommendations();

                        mode.finish();
                        return true;

                    case R.id.action_shareRecommendation:
                        presenter.shareRecommendations();

                        mode.finish();
                        return true;

                    case R.id.action_beamRecommendation:
                        presenter.beamRecommendations();

                        mode.finish();
                        return true;

                    case R.id.action_deleteRecommendation:
                        // Delete does not finish the mode here; it stays open, with its selection
                        // intact, until the dialog's answer reaches ok or cancel.
                        promptDeleteRecommendations();
                        return true;

                    default:
                        // Unknown items are reported as not handled.
                        return false;
                }
            }

            // Called when the user exits the action mode
            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Leaving the mode drops the stored reference, turns selection off and empties the
                // selected set, so a later long click starts from nothing.
                setActionMode(null);
                recommendationsAdapter.setSelectable(false);
                recommendationsAdapter.clearSelections();
            }
        };
    }

    private void promptDeleteRecommendations() {
        // Shown on the activity's fragment manager under TAG_DELETE_SELECTED_PROMPT.
        OkCancelDialogFragment
                .newInstance(getString(R.string.delete_message),
                        getString(R.string.ok_cancel_yes),
                        getString(R.string.ok_cancel_no))
                .show(getActivity().getSupportFragmentManager(), TAG_DELETE_SELECTED_PROMPT);
    }

    @Override public void ok(String tag) {
        logger.getCurrentApplicationLogger().debug("RecommendationListFragment {} {} OK ({})", getTag(), recommendationType, tag);
        // Deletion runs before the action mode is finished, since finishing clears the selection
        // the presenter works on.
        presenter.deleteRecommendations();

        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override public void cancel(String tag) {
        logger.getCurrentApplicationLogger().debug("RecommendationListFragment {} {} cancel ({})", getTag(), recommendationType, tag);

        // Cancelling only closes the action mode, which also clears the selection.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        logger.getCurrentApplicationLogger().debug("RecommendationListFragment {} {} onViewCreated", getTag(), recommendationType);

        /** Set an item click listener */
        recommendationsAdapter.setClickListener(new IRecommendationClickListener() {
            @Override
            public void onRecommendationClicked(Recommendation recommendation) {
                logger.getCurrentApplicationLogger().debug("{} clicked on recommendation {}, {}", recommendationType, recommendation.getId(), recommendation.getName());
                Intent intent = EditRecommendationActivity.getStartIntent(getActivity(), recommendation.getType(), recommendation);
                startActivity(intent);
            }

            @Override
            public void onRecommendationLongClicked(Recommendation recommendation) {
                logger.getCurrentApplicationLogger().debug("{} long clicked on recommendation {}, {}", recommendationType, recommendation.getId(), recommendation.getName());
                ((AppCompatActivity) getActivity()).startSupportActionMode(getMultiSelectActionMode());
            }
        });

        //Empty view
        rvRecommendations.setEmptyView(layoutNoData);

        //Setup RecyclerView adapter
        rvRecommendations.setLayoutManager(new LinearLayoutManager(rvRecommendations.getContext()));
        rvRecommendations.setAdapter(recommendationsAdapter);
    }

    @Override
    public void onPause() {
        logger.getCurrentApplicationLogger().debug("RecommendationListFragment {} {} onPause", getTag(), recommendationType);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isInjectDone = false;
        // Injection repeats only when isInjected() reports false; isInjectDone records which case
        // happened for the log line.
        if (!isInjected()) {
            // if we are already injected no need to do this again
            getComponent().inject(this);
            isInjectDone = true;
        }

        logger.getCurrentApplicationLogger().debug("RecommendationListFragment {} {} onResume, Inject {}", getTag(), recommendationType, isInjectDone);
    }

    @Override
    public void onDestroy() {
        logger.getCurrentApplicationLogger().debug("RecommendationListFragment {} {} onDestroy", getTag(), recommendationType);

        // The presenter is released before the base fragment's own teardown.
        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public void end() {
        // Ending the list closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showError(Throwable e) {
        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(@StringRes int messageId) {
        Toast.makeText(getActivity(), getString(messageId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setRecommendations(List<Recommendation> recommendations) {
        // Hands the new list to the adapter, which also discards any selected positions and
        // redraws every row.
        recommendationsAdapter.call(recommendations);
    }

    @Override
    public RecommendationType getRecommendationType() {
        return recommendationType;
    }

    @Override
    public void setFilter(IFilterCollection filterCollection) {
        // A filter arriving before onCreate has injected the presenter is dropped.
        if (presenter != null)
        {
            presenter.setFilter(filterCollection);
        }
    }

    @Override
    public void setNonFilteredEmptyText() {
        textNoData.setText(R.string.no_recommendations_tabbed_text1);
    }

    @Override
    public void setFilteredEmptyText() {
        textNoData.setText(R.string.no_recommendations_tabbed_filtered_text1);
    }

    @Override
    public int getItemCount() {
        // Zero while the adapter still holds no list.
        return recommendationsAdapter.getItemCount();
    }

    @Override
    public List<Recommendation> copySelectedRecommendations() {
        // Builds a new Recommendation from each selected row, in ascending position order.
        return recommendationsAdapter.getSelectedRecommendations();
    }

    @Override
    public String getNicknameKey()
    {
        // Resolves the nickname key from string resources, so it needs the fragment attached to a
        // context.
        return getString(R.string.key_nickname);
    }

    @Override
    public void startIntent(Intent intent, @StringRes int text) {
        // Title for the chooser dialog
        String title = getString(text);
        // Create intent to show the chooser dialog
        Intent chooser = Intent.createChooser(intent, title);

        startActivity(chooser);
    }

    @Override
    public void sendNfcMessage(NdefMessage msg) {
        // Registers msg as the NDEF push message for the host activity; it relies on nfcAdapter,
        // which is set only when beam was available in onCreate.
        nfcAdapter.setNdefPushMessage(msg, getActivity());
    }
}
