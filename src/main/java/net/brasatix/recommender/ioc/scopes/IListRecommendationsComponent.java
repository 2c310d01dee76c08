/*
 * Declares the Dagger component for the recommendation list fragment. It joins BaseActivityModule
 * and ListRecommendationsModule with the bindings that IApplicationComponent exposes.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Component;

import net.brasatix.recommender.fragment.recommendation.RecommendationListFragment;
import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.presenter.listrecommendations.IListRecommendationsPresenter;

@SuppressWarnings("unused")
@ActivityScope
@Component(
        modules = {
                BaseActivityModule.class,
                ListRecommendationsModule.class
        },
        dependencies = { IApplicationComponent.class }
)
public interface IListRecommendationsComponent {

  // Sets the injectable members of a fragment that already exists; this graph never creates the
  // fragment.
  void inject(RecommendationListFragment recommendationListFragment);

  // Returns the presenter that ListRecommendationsModule binds to its interface.
  IListRecommendationsPresenter getPresenter();
}
