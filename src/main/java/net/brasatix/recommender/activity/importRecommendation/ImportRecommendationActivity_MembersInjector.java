/*
 * Fills the injectable fields of the import screen from four providers captured at construction or
 * through create. injectMembers rejects a null target, lets the base injector set the logger,
 * database and beam-availability fields, and then sets the presenter. injectPresenter sets only
 * the presenter, for callers that need just that one field.
 */
package net.brasatix.recommender.activity.importRecommendation;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.activity.BaseActivity_MembersInjector;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.presenter.importrecommendationactivity.IImportRecommendationActivityPresenter;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

public final class ImportRecommendationActivity_MembersInjector implements MembersInjector<ImportRecommendationActivity> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<SqlBrite> dbProvider;

  private final Provider<IBeamAvailabilityProvider> beamAvailabilityProvider;

  private final Provider<IImportRecommendationActivityPresenter> presenterProvider;

  public ImportRecommendationActivity_MembersInjector(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IBeamAvailabilityProvider> beamAvailabilityProvider,
      Provider<IImportRecommendationActivityPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.beamAvailabilityProvider = beamAvailabilityProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImportRecommendationActivity> create(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IBeamAvailabilityProvider> beamAvailabilityProvider,
      Provider<IImportRecommendationActivityPresenter> presenterProvider) {
    return new ImportRecommendationActivity_MembersInjector(
        loggerProvider, dbProvider, beamAvailabilityProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ImportRecommendationActivity instance) {
    // Checked before any provider is called, so a null target leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set first, in the same order the help screen's injector uses.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    BaseActivity_MembersInjector.injectBeamAvailability(instance, beamAvailabilityProvider);
    // The presenter is taken from its provider at injection time, and the activity keeps no
    // reference to the provider itself.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ImportRecommendationActivity instance,
      Provider<IImportRecommendationActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
