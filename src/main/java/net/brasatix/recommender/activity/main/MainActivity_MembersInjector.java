/*
 * Fills a MainActivity's injected fields from four providers given at construction. injectMembers
 * rejects null, writes the three BaseActivity fields through BaseActivity_MembersInjector's static
 * helpers, then sets the presenter. The static injectPresenter does that last step on its own for
 * a caller that holds its own provider.
 */
package net.brasatix.recommender.activity.main;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.activity.BaseActivity_MembersInjector;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.presenter.mainactivity.IMainActivityPresenter;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

/**
 * Injects the base activity fields through the base injector, then the main presenter.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field: three for BaseActivity's fields and one for the presenter.
   */
  private final Provider<ILoggerFactory> loggerProvider;
  private final Provider<SqlBrite> dbProvider;
  private final Provider<IBeamAvailabilityProvider> beamAvailabilityProvider;
  private final Provider<IMainActivityPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<ILoggerFactory> loggerProvider, Provider<SqlBrite> dbProvider, Provider<IBeamAvailabilityProvider> beamAvailabilityProvider, Provider<IMainActivityPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.beamAvailabilityProvider = beamAvailabilityProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A factory that only calls the constructor with the same four providers.
   */
  public static MembersInjector<MainActivity> create(Provider<ILoggerFactory> loggerProvider, Provider<SqlBrite> dbProvider, Provider<IBeamAvailabilityProvider> beamAvailabilityProvider, Provider<IMainActivityPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(loggerProvider, dbProvider, beamAvailabilityProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Checked up front, so the failure names its cause instead of surfacing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields go first, in the order logger, db, beam availability.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    BaseActivity_MembersInjector.injectBeamAvailability(instance, beamAvailabilityProvider);
    // The presenter provider is scoped in the component, so this is the component's one presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Writes only the presenter, taking a value from the provider on each call.
   */
  public static void injectPresenter(MainActivity instance, Provider<IMainActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
