/*
 * Dagger module that binds the share-receive presenter interface to
 * ShareReceiveRecommendationActivityPresenter.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Module;
import dagger.Provides;

import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.presenter.sharereceiverecommendationactivity.IShareReceiveRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.sharereceiverecommendationactivity.ShareReceiveRecommendationActivityPresenter;

@SuppressWarnings("unused")
@Module
public class ShareReceiveRecommendationModule
{
  /**
   * Takes the presenter instance that Dagger constructs and returns it as the interface, without
   * wrapping or copying it.
   */
  @Provides
  @ActivityScope
  IShareReceiveRecommendationActivityPresenter provideActivityPresenter(ShareReceiveRecommendationActivityPresenter presenter)
  {
    return presenter;
  }

}
