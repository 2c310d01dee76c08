package net.brasatix.recommender.fragment.recommendation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.fragment.BaseFragment;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.scopes.DaggerIEditRecommendationComponent;
import net.brasatix.recommender.ioc.scopes.EditRecommendationModule;
import net.brasatix.recommender.ioc.scopes.IEditRecommendationComponent;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;
import net.brasatix.recommender.presenter.IBottomSheetView;
import net.brasatix.recommender.presenter.editrecommendation.IEditRecommendationPresenter;
import net.brasatix.recommender.presenter.editrecommendation.IEditRecommendationView;

/**
 * The edit form for one recommendation. The host activity drives save, move and delete through
 * it; the category and source expanders ask the host (an IBottomSheetView) to show its bottom
 * sheet, which hands the picked value back through setCategory / setSource.
 */
public class RecommendationEditFragment extends BaseFragment implements IEditRecommendationView {
    /**
     * Bundle keys; onCreate reads the same keys, so both places must change together.
     */
    private static final String ARG_RECOMMENDATION_TYPE = "recommendation_type";
    private static final String ARG_RECOMMENDATION = "recommendation";
    private static final String ARG_FROM_SHARE_RECEIVER = "from_share_receiver";

    @BindView(R.id.txt_recommendation_name) protected EditText txtName;
    @BindView(R.id.txt_recommendation_by) protected EditText txtBy;
    @BindView(R.id.txt_recommendation_category) protected EditText txtCategory;
    @BindView(R.id.txt_recommendation_source) protected EditText txtSource;
    @BindView(R.id.txt_recommendation_notes) protected EditText txtNotes;
    @BindView(R.id.txt_recommendation_uri) protected EditText txtUri;
    @BindView(R.id.launch_browser_button) protected ImageButton btnBrowse;

    @Inject protected IEditRecommendationPresenter presenter;

    private IEditRecommendationComponent component;
    private Unbinder unbinder;

    private RecommendationType recommendationType;
    private Recommendation recommendation;
    private boolean isFromShareReceiver;

    /**
     * Call before the fragment is added. The values travel in the arguments bundle, so they are
     * back when the system recreates the fragment. recommendation is null for a new one.
     */
    public void setArguments(RecommendationType recommendationType, Recommendation recommendation, boolean isFromShareReceiver) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_RECOMMENDATION_TYPE, recommendationType);
        // Stores null for a new recommendation, and onCreate reads it back as null.
        args.putParcelable(ARG_RECOMMENDATION, recommendation);
        args.putBoolean(ARG_FROM_SHARE_RECEIVER, isFromShareReceiver);
        setArguments(args);
    }

    private IEditRecommendationComponent getComponent() {
        // Built once per fragment instance; the activity must be attached when this runs.
        if (component == null) {
            component = DaggerIEditRecommendationComponent.builder()
                    .iApplicationComponent(getApplicationComponent(getActivity()))
                    .baseActivityModule(new BaseActivityModule(getActivity()))
                    .editRecommendationModule(new EditRecommendationModule())
                    .build();
        }
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: logger and presenter are used a few lines below and are null before
        // injection.
        getComponent().inject(this);

        // Null if setArguments was never called, and the next line then throws
        // NullPointerException.
        Bundle arguments = getArguments();
        recommendationType = arguments.getParcelable(ARG_RECOMMENDATION_TYPE);
        recommendation = arguments.getParcelable(ARG_RECOMMENDATION);
        // Defaults to false when the key is missing.
        isFromShareReceiver = arguments.getBoolean(ARG_FROM_SHARE_RECEIVER, false);

        logger.getCurrentApplicationLogger().debug("RecommendationEditFragment {} onCreate", recommendationType);
        // Bound here, before onCreateView calls presenter.onCreate, so the presenter has its view
        // from the start.
        presenter.bindView(this);
        presenter.setIsFromShareReceiver(isFromShareReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recommendation_edit, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The presenter fills the form, so the views must be bound first. After recreation the
        // fields' saved text is restored later and wins over this.
        presenter.onCreate();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this until onCreateView runs again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The view is detached before the presenter's own teardown runs.
        presenter.unbindView();
        // closes the presenter's repository
        presenter.onDestroy();
        super.onDestroy();
    }

    //region host activity calls
    public boolean isDirty() {
        return presenter.hasBeenEdited();
    }

    public void saveRecommendation() {
        // Null for a new recommendation; the presenter gets it as is.
        presenter.saveRecommendation(recommendation);
    }

    public void moveRecommendation() {
        presenter.moveRecommendation(recommendation);
    }

    public void deleteRecommendation() {
        presenter.deleteRecommendation(recommendation);
    }
    //endregion

    //region bottom sheet calls
    public void setCategory(String category) {
        // Needs the view bound; txtCategory is null after onDestroyView.
        txtCategory.setText(category);
    }

    public void setSource(String source) {
        txtSource.setText(source);
    }
    //endregion

    //region clicks
    @OnClick(R.id.launch_browser_button)
    protected void onClickBrowse() {
        presenter.browseToUri();
    }

    /**
     * The host activity must implement IBottomSheetView; any other host throws ClassCastException
     * here.
     */
    @OnClick(R.id.expand_categories)
    protected void onClickCategories() {
        ((IBottomSheetView) getActivity()).showCategoryBottomSheet();
    }

    /**
     * Same host requirement as the category expander.
     */
    @OnClick(R.id.expand_sources)
    protected void onClickSources() {
        ((IBottomSheetView) getActivity()).showSourceBottomSheet();
    }
    //endregion

    //region IEditRecommendationView
    @Override
    public Recommendation getRecommendation() {
        return recommendation;
    }

    @Override
    public RecommendationType getRecommendationType() {
        return recommendationType;
    }

    /**
     * Starts from a copy of the original, so its id, type and dates are kept, and takes every
     * form field from the screen. The strings are never null.
     */
    @Override
    public Recommendation getRecommendationFromUi() {
        Recommendation fromUi = recommendation != null ? new Recommendation(recommendation) : new Recommendation();
        fromUi.setName(txtName.getText().toString());
        fromUi.setBy(txtBy.getText().toString());
        fromUi.setCategory(txtCategory.getText().toString());
        fromUi.setSource(txtSource.getText().toString());
        fromUi.setNotes(txtNotes.getText().toString());
        fromUi.setUri(txtUri.getText().toString());
        return fromUi;
    }

    /**
     * A null recommendation (a new one) leaves the form empty.
     */
    @Override
    public void copyToUi(Recommendation recommendation) {
        if (recommendation == null) {
            return;
        }
        // A null value shows as an empty field.
        txtName.setText(recommendation.getName());
        txtBy.setText(recommendation.getBy());
        txtCategory.setText(recommendation.getCategory());
        txtSource.setText(recommendation.getSource());
        txtNotes.setText(recommendation.getNotes());
        txtUri.setText(recommendation.getUri());
    }

    @Override
    public void hideBrowseButton() {
        // GONE also frees the button's space in the layout, unlike INVISIBLE.
        btnBrowse.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(int messageId) {
        // Needs an attached activity for the context.
        Toast.makeText(getActivity(), getString(messageId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Throwable error) {
        // The throwable's message is shown as is, with no fallback text.
        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void end() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }
    //endregion
}
