/*
 * Declares the Dagger component for the import activity. It combines BaseActivityModule and
 * ImportRecommendationModule with the bindings that IApplicationComponent exposes, so its
 * application component must be supplied when it is built.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Component;

import net.brasatix.recommender.activity.importRecommendation.ImportRecommendationActivity;
import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.presenter.importrecommendationactivity.IImportRecommendationActivityPresenter;

@SuppressWarnings("unused")
@ActivityScope
@Component(
        modules = {
                BaseActivityModule.class,
                ImportRecommendationModule.class
        },
        dependencies = { IApplicationComponent.class }
)
public interface IImportRecommendationComponent {

  // Fills the injectable members of an already created activity from this graph; the activity is
  // passed in rather than constructed here.
  void inject(ImportRecommendationActivity importRecommendationActivity);

  // Resolves through ImportRecommendationModule to the concrete import presenter.
  IImportRecommendationActivityPresenter getActivityPresenter();
}
