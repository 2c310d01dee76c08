/*
 * Fills the fields an OpenSourceLicensesActivity inherits from its base activity, with one
 * provider each for the logger factory, the SqlBrite instance and the beam availability provider.
 * create builds the injector from the three providers. injectMembers then hands each field to the
 * base activity's static injection helpers in turn.
 */
package net.brasatix.recommender.activity.preferences;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.activity.BaseActivity_MembersInjector;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

public final class OpenSourceLicensesActivity_MembersInjector
    implements MembersInjector<OpenSourceLicensesActivity> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<SqlBrite> dbProvider;

  private final Provider<IBeamAvailabilityProvider> beamAvailabilityProvider;

  public OpenSourceLicensesActivity_MembersInjector(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IBeamAvailabilityProvider> beamAvailabilityProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.beamAvailabilityProvider = beamAvailabilityProvider;
  }

  public static MembersInjector<OpenSourceLicensesActivity> create(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IBeamAvailabilityProvider> beamAvailabilityProvider) {
    return new OpenSourceLicensesActivity_MembersInjector(
        loggerProvider, dbProvider, beamAvailabilityProvider);
  }

  @Override
  public void injectMembers(OpenSourceLicensesActivity instance) {
    // A null instance fails at once with a clear message instead of failing inside one of the
    // helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself rather than a value, so the provider decides
    // whether a call yields a new or a shared object.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    BaseActivity_MembersInjector.injectBeamAvailability(instance, beamAvailabilityProvider);
  }
}
