/*
 * Fills the three injected fields of a BaseActivity from Dagger providers: the logger factory, the
 * SqlBrite database and the beam availability provider. The constructor and create() only store
 * the providers, and nothing is fetched until injectMembers runs. injectMembers calls get() on
 * each provider once per injection. The static inject methods each set one field, so a subclass
 * injector can fill the inherited fields without an instance of this class.
 */
package net.brasatix.recommender.activity;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ILoggerFactory> loggerProvider;
  private final Provider<SqlBrite> dbProvider;
  private final Provider<IBeamAvailabilityProvider> beamAvailabilityProvider;

  public BaseActivity_MembersInjector(Provider<ILoggerFactory> loggerProvider, Provider<SqlBrite> dbProvider, Provider<IBeamAvailabilityProvider> beamAvailabilityProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.beamAvailabilityProvider = beamAvailabilityProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<ILoggerFactory> loggerProvider, Provider<SqlBrite> dbProvider, Provider<IBeamAvailabilityProvider> beamAvailabilityProvider) {
    return new BaseActivity_MembersInjector(loggerProvider, dbProvider, beamAvailabilityProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Rejects null up front with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logger = loggerProvider.get();
    instance.db = dbProvider.get();
    instance.beamAvailability = beamAvailabilityProvider.get();
  }

  /**
   * Shared with subclass injectors such as the EditRecommendationActivity one; unlike
   * injectMembers it has no null check, so a null instance fails with a plain NullPointerException
   * on the assignment.
   */
  public static void injectLogger(BaseActivity instance, Provider<ILoggerFactory> loggerProvider) {
    instance.logger = loggerProvider.get();
  }

  public static void injectDb(BaseActivity instance, Provider<SqlBrite> dbProvider) {
    instance.db = dbProvider.get();
  }

  public static void injectBeamAvailability(BaseActivity instance, Provider<IBeamAvailabilityProvider> beamAvailabilityProvider) {
    instance.beamAvailability = beamAvailabilityProvider.get();
  }
}
