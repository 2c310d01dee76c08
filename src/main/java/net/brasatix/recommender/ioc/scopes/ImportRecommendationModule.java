/*
 * Dagger module that binds the import presenter interface to
 * ImportRecommendationActivityPresenter.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Module;
import dagger.Provides;

import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.presenter.importrecommendationactivity.IImportRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.importrecommendationactivity.ImportRecommendationActivityPresenter;

@SuppressWarnings("unused")
@Module
public class ImportRecommendationModule
{
  /**
   * Dagger constructs the concrete presenter and passes it in, and this method returns it
   * unchanged as the interface type.
   */
  @Provides
  @ActivityScope
  IImportRecommendationActivityPresenter provideActivityPresenter(ImportRecommendationActivityPresenter presenter)
  {
    return presenter;
  }

}
