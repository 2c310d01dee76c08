/*
 * Bottom sheet that lists recommendation categories and hands the tapped one to the
 * RecommendationEditFragment that opened it. The fragment builds its own dependency component on
 * first use and injects itself in onCreate. setupDialog attaches an adapter and click handler to
 * the bound list, onResume subscribes to the repository's categories and feeds each update to the
 * adapter, and onPause unsubscribes. Callers open it with showBottomSheet, which records the edit
 * fragment before showing the dialog.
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

public class CategoryBottomSheetFragment extends BaseBottomSheetFragment {

    @BindView(R.id.category_list)
    protected ListView categoryList = null;

    @Inject
    protected IRecommendationRepository repository;

    /**
     * Same names as the inherited fields, so these are separate fields; the injector fills both
     * these and the inherited ones.
     */
    @Inject
    protected ILoggerFactory logger;

    @Inject
    protected ITextUtils textUtils;

    private CategoryAdapter categoryAdapter;

    private Subscription categorySubscription = null;
    private IEditRecommendationComponent component = null;
    /**
     * Stays null unless this instance was opened through showBottomSheet.
     */
    private RecommendationEditFragment editFragment = null; // the parent fragment

    /**
     * Builds the component once and caches it; it reads the activity, so the fragment must be
     * attached.
     */
    private IEditRecommendationComponent getComponent()
    {
        if (component == null)
        {
            component = DaggerIEditRecommendationComponent.builder()
                    .iApplicationComponent(((AndroidApplication)getActivity().getApplication()).getApplicationComponent())
                    .baseActivityModule(new BaseActivityModule(getActivity()))
                    .editRecommendationModule(new EditRecommendationModule())
                    .build();
        }
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection happens here, before setupDialog and onResume read textUtils, repository and
        // logger.
        getComponent().inject(this);
    }

    @Override
   	protected int getLayout() {
        return R.layout.fragment_category_bottomsheet;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Runs after super so categoryList is already bound.
        categoryAdapter = new CategoryAdapter(getActivity(), textUtils);
        categoryList.setAdapter(categoryAdapter);

        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without an edit fragment the tap is only logged, yet the sheet is still
                // dismissed.
                if (editFragment != null)
                {
                    editFragment.setCategory(categoryAdapter.getItem(position));
                } else
                {
                    logger.getCurrentApplicationLogger().warn("CategoryBottomSheetFragment: cannot fire click event as the edit fragment is null");
                }
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription is kept so onPause can stop category updates while the fragment is not
        // resumed.
        categorySubscription = repository.getCategories(
                new Action1<List<String>>() {
                    @Override
                    public void call(List<String> categories) {
                        logger.getCurrentApplicationLogger().debug("CategoryBottomSheetFragment: bottomsheet getCategories updated - {}", categories.size());
                        categoryAdapter.call(categories);
                    }
                }
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        if (categorySubscription != null) {
            categorySubscription.unsubscribe();
            // Cleared so a later pause without a resume does not unsubscribe again.
            categorySubscription = null;
        }
    }

    public void showBottomSheet(FragmentManager fm, RecommendationEditFragment editFragment) {
        this.editFragment = editFragment;
        // Uses the fragment's own tag, which is null for an instance not yet added.
        show(fm, getTag());
    }
}
