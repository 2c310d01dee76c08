/*
 * Shows a bottom sheet that lists recommendation sources and passes the chosen one to an edit
 * fragment. onCreate builds a dependency component and injects the logger, repository and text
 * helper. setupDialog attaches an adapter and a click handler to the bound list. onResume
 * subscribes to the repository's source list and feeds each update into the adapter, and onPause
 * ends that subscription. Callers open the sheet through showBottomSheet, which records the edit
 * fragment that the click handler later writes to.
 */
package net.brasatix.recommender.fragment.recommendation;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.AndroidApplication;
import net.brasatix.recommender.R;
import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.scopes.DaggerIEditRecommendationComponent;
import net.brasatix.recommender.ioc.scopes.EditRecommendationModule;
import net.brasatix.recommender.ioc.scopes.IEditRecommendationComponent;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.wrapper.ITextUtils;

import rx.Subscription;
import rx.functions.Action1;

public class SourceBottomSheetFragment  extends BaseBottomSheetFragment {

    @BindView(R.id.source_list)     protected ListView sourceList;

    @Inject protected ILoggerFactory logger;
    @Inject protected IRecommendationRepository repository;
    @Inject protected ITextUtils textUtils;

    private Subscription sourceSubscription = null;

    private IEditRecommendationComponent component;
    /**
     * Built on first use and reused afterwards. It needs an attached activity, since both the
     * application component and the activity module come from getActivity().
     */
    private IEditRecommendationComponent getComponent() {
        if (component == null) {
            this.component = DaggerIEditRecommendationComponent.builder()
                    .iApplicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                    .baseActivityModule(new BaseActivityModule(getActivity()))
                    .editRecommendationModule(new EditRecommendationModule())
                    .build();
        }
        return component;
    }

    private SourceAdapter sourceAdapter;
    private RecommendationEditFragment editFragment;

    @Override
    protected int getLayout() {
        return R.layout.fragment_source_bottomsheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // sourceList is used straight after super.setupDialog, so it must already be bound by
        // then.
        sourceAdapter = new SourceAdapter(getActivity(), textUtils);
        sourceList.setAdapter(sourceAdapter);

        sourceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {
                // Without an earlier showBottomSheet call there is no target, so the choice is
                // only logged. The sheet is dismissed either way.
                if(editFragment != null) {
                    editFragment.setSource(sourceAdapter.getItem(itemPosition));
                } else {
                    logger.getCurrentApplicationLogger().warn("SourceBottomSheetFragment: cannot fire click event as the edit fragment is null");
                }
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The callback writes to sourceAdapter, so setupDialog must have run before the first
        // update arrives.
        sourceSubscription = repository.getSources(new Action1<List<String>>() {
            @Override
            public void call(List<String> sources) {
                logger.getCurrentApplicationLogger().debug ("SourceBottomSheetFragment: bottomsheet getCategories updated - {}", sources.size());
                sourceAdapter.call(sources);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the field after unsubscribing lets a later onResume start a fresh subscription
        // and keeps a second onPause from unsubscribing again.
        if (sourceSubscription != null) {
            sourceSubscription.unsubscribe();
            sourceSubscription = null;
        }
    }

    public void showBottomSheet(FragmentManager manager, RecommendationEditFragment fragment) {
        // The edit fragment is stored before show, so it is in place for any click.
        this.editFragment = fragment;
        show(manager, this.getTag());
    }

}
