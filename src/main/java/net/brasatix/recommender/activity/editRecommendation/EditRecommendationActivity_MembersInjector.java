/*
 * Injects an EditRecommendationActivity. The three inherited fields are set through the static
 * helpers of BaseActivity_MembersInjector, and then the presenter is set from its own provider.
 * get() is called on each provider once per injectMembers call, with the base-class fields filled
 * first. The static injectPresenter sets only the presenter, for callers that need just that
 * field.
 */
package net.brasatix.recommender.activity.editRecommendation;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.activity.BaseActivity_MembersInjector;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.presenter.editrecommendationactivity.IEditRecommendationActivityPresenter;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

public final class EditRecommendationActivity_MembersInjector implements MembersInjector<EditRecommendationActivity> {
  private final Provider<ILoggerFactory> loggerProvider;
  private final Provider<SqlBrite> dbProvider;
  private final Provider<IBeamAvailabilityProvider> beamAvailabilityProvider;
  /**
   * Supplies the presenter, which the activity uses from onCreate onward.
   */
  private final Provider<IEditRecommendationActivityPresenter> presenterProvider;

  public EditRecommendationActivity_MembersInjector(Provider<ILoggerFactory> loggerProvider, Provider<SqlBrite> dbProvider, Provider<IBeamAvailabilityProvider> beamAvailabilityProvider, Provider<IEditRecommendationActivityPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.beamAvailabilityProvider = beamAvailabilityProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditRecommendationActivity> create(Provider<ILoggerFactory> loggerProvider, Provider<SqlBrite> dbProvider, Provider<IBeamAvailabilityProvider> beamAvailabilityProvider, Provider<IEditRecommendationActivityPresenter> presenterProvider) {
    return new EditRecommendationActivity_MembersInjector(loggerProvider, dbProvider, beamAvailabilityProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditRecommendationActivity instance) {
    // Null is rejected here, because the base helpers do no check of their own.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reuses the base injector's static helpers rather than its injectMembers, which would need a
    // separate BaseActivity_MembersInjector instance.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    BaseActivity_MembersInjector.injectBeamAvailability(instance, beamAvailabilityProvider);
    // The presenter is set last, after all inherited fields.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EditRecommendationActivity instance, Provider<IEditRecommendationActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
