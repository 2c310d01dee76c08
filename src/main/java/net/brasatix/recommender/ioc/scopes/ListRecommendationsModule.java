/*
 * Dagger module that exposes ListRecommendationsPresenter under its interface type.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Module;
import dagger.Provides;

import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.presenter.listrecommendations.IListRecommendationsPresenter;
import net.brasatix.recommender.presenter.listrecommendations.ListRecommendationsPresenter;

@SuppressWarnings("unused")
@Module
public class ListRecommendationsModule
{
  /**
   * Returns the constructed presenter unchanged, so any request for the interface receives the
   * concrete class.
   */
  @Provides
  @ActivityScope
  IListRecommendationsPresenter providePresenter(ListRecommendationsPresenter presenter)
  {
    return presenter;
  }
}
