/*
 * Declares the Dagger component for the activity that receives shared recommendations. It brings
 * together BaseActivityModule, ShareReceiveRecommendationModule and the bindings that
 * IApplicationComponent exposes, then injects that activity and hands out its presenter.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Component;

import net.brasatix.recommender.activity.shareReceiveRecommendation.ShareReceiveRecommendationActivity;
import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.presenter.sharereceiverecommendationactivity.IShareReceiveRecommendationActivityPresenter;

@SuppressWarnings("unused")
@ActivityScope
@Component(
        modules = {
                BaseActivityModule.class,
                ShareReceiveRecommendationModule.class
        },
        dependencies = { IApplicationComponent.class }
)
public interface IShareReceiveRecommendationComponent {

  // Populates the injectable members of an activity that already exists.
  void inject(ShareReceiveRecommendationActivity shareReceiveRecommendationActivity);

  // Comes from ShareReceiveRecommendationModule, which maps the concrete presenter to this
  // interface.
  IShareReceiveRecommendationActivityPresenter getActivityPresenter();
}
