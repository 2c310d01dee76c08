/*
 * A Dagger component, built on first use, injects the logger, db and presenter in onCreate. The
 * recommendations are then read back from the arguments bundle and the presenter is bound to this
 * view. onCreateView binds the views, gives the list a multiple-choice adapter over that same
 * list, and then lets the presenter start. getSelected maps the ListView's checked positions back
 * to items by index, so the adapter and the list must keep the same order. onDestroy unbinds the
 * presenter before destroying it, and end finishes the hosting activity.
 */
package net.brasatix.recommender.fragment.recommendation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.fragment.BaseFragment;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.scopes.DaggerISelectRecommendationComponent;
import net.brasatix.recommender.ioc.scopes.ISelectRecommendationComponent;
import net.brasatix.recommender.ioc.scopes.SelectRecommendationModule;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.presenter.selectrecommendation.ISelectRecommendationPresenter;
import net.brasatix.recommender.presenter.selectrecommendation.ISelectRecommendationView;

/**
 * Lists the recommendations handed to it, each with a check box, and gives back the ticked ones
 * through getSelected. Nothing is ticked at the start.
 */
public class RecommendationSelectFragment extends BaseFragment implements ISelectRecommendationView {
    private static final String ARG_RECOMMENDATIONS = "recommendations";

    @BindView(R.id.lvRecommendations) protected ListView lvRecommendations;
    @BindView(R.id.layNoData) protected LinearLayout layoutNoData;

    @Inject protected ISelectRecommendationPresenter presenter;

    /**
     * Built once per fragment instance by getComponent and kept, so repeated calls reuse the same
     * graph.
     */
    private ISelectRecommendationComponent component;
    private Unbinder unbinder;

    /**
     * The adapter shows this list and getSelected indexes into it by position, so it must not be
     * reordered or changed once the adapter is set.
     */
    private ArrayList<Recommendation> recommendations;

    /**
     * Call before the fragment is added; the list travels in the arguments bundle so it is back
     * when the system recreates the fragment.
     */
    public void setArguments(List<Recommendation> recommendations) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList takes only that type; the caller
        // may pass any List, and later changes to the caller's list do not reach the bundle.
        args.putParcelableArrayList(ARG_RECOMMENDATIONS, new ArrayList<>(recommendations));
        setArguments(args);
    }

    private ISelectRecommendationComponent getComponent() {
        if (component == null) {
            // getActivity must be non-null here, so this may only be called once the fragment is
            // attached, as it is in onCreate.
            component = DaggerISelectRecommendationComponent.builder()
                    .iApplicationComponent(getApplicationComponent(getActivity()))
                    .baseActivityModule(new BaseActivityModule(getActivity()))
                    .selectRecommendationModule(new SelectRecommendationModule())
                    .build();
        }
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because logger and presenter stay null until it runs and
        // both are used below.
        getComponent().inject(this);

        // setArguments(List) must have been called before the fragment was added; otherwise
        // getArguments() is null.
        recommendations = getArguments().getParcelableArrayList(ARG_RECOMMENDATIONS);

        logger.getCurrentApplicationLogger().debug("RecommendationSelectFragment onCreate, {} recommendations", recommendations.size());
        presenter.bindView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recommendation_select, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The no-data layout is shown in place of the list while the adapter has no rows.
        lvRecommendations.setEmptyView(layoutNoData);
        // the row is a CheckedTextView showing the recommendation's title (its toString)
        lvRecommendations.setAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_multiple_choice, recommendations));

        // Runs after binding and after the adapter is set, so any view the presenter touches
        // already exists.
        presenter.onCreate();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, because the fragment can outlive its view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        presenter.unbindView();
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * The ticked recommendations in list order; empty when none is ticked.
     */
    @Override
    public List<Recommendation> getSelected() {
        List<Recommendation> selected = new ArrayList<>();
        // This relies on the list having a multiple choice mode, since with no choice mode
        // getCheckedItemPositions returns null. The array keeps an entry for every position
        // tapped, with false for rows unticked again, so each value is tested. Its keys come in
        // ascending order, which gives list order. Example: tick 0 and 2, then untick 0, and the
        // keys are {0,2} with values {false,true}, so the result holds only item 2.
        SparseBooleanArray checked = lvRecommendations.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                selected.add(recommendations.get(checked.keyAt(i)));
            }
        }
        return selected;
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(getActivity(), getString(messageId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Throwable error) {
        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void end() {
        // Finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }
}
