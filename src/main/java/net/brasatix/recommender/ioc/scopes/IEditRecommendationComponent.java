/*
 * Declares the activity-scoped component for the edit-recommendation screen. It takes application
 * services from IApplicationComponent and bindings from the base activity module and the edit
 * module.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Component;

import net.brasatix.recommender.activity.editRecommendation.EditRecommendationActivity;
import net.brasatix.recommender.fragment.recommendation.CategoryBottomSheetFragment;
import net.brasatix.recommender.fragment.recommendation.RecommendationEditFragment;
import net.brasatix.recommender.fragment.recommendation.SourceBottomSheetFragment;
import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.ioc.IBaseActivityComponent;
import net.brasatix.recommender.presenter.editrecommendation.IEditRecommendationPresenter;
import net.brasatix.recommender.presenter.editrecommendationactivity.IEditRecommendationActivityPresenter;

@ActivityScope
@Component(
    dependencies = IApplicationComponent.class,
    modules = {BaseActivityModule.class, EditRecommendationModule.class})
public interface IEditRecommendationComponent extends IBaseActivityComponent {
    // These four inject methods fill the fields of the activity, the edit fragment and the two
    // bottom-sheet fragments from one shared graph.
    void inject(EditRecommendationActivity target);
    void inject(RecommendationEditFragment target);
    void inject(SourceBottomSheetFragment fragment);
    void inject(CategoryBottomSheetFragment fragment);
    // Both presenters are bound with @ActivityScope, so repeated calls on one component return the
    // same instances that were injected.
    IEditRecommendationActivityPresenter getActivityPresenter();
    IEditRecommendationPresenter getFragmentPresenter();
}
