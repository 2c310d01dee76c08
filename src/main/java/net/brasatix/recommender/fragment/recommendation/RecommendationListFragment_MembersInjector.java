/*
 * Fills a RecommendationListFragment's injected fields from four providers. The logger and
 * database fields declared on the base fragment are set through that class's injector helpers
 * first, then the beam-availability provider and presenter are assigned directly. Each
 * injectMembers call asks every provider again, so injecting the same fragment twice overwrites
 * all four fields. The static helpers set a single field for callers that inject piecemeal.
 */
package net.brasatix.recommender.fragment.recommendation;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.fragment.BaseFragment_MembersInjector;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.presenter.listrecommendations.IListRecommendationsPresenter;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

/**
 * Holds one provider per injected field, fixed at construction.
 */
public final class RecommendationListFragment_MembersInjector
    implements MembersInjector<RecommendationListFragment> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<SqlBrite> dbProvider;

  private final Provider<IBeamAvailabilityProvider> beamAvailabilityProvider;

  private final Provider<IListRecommendationsPresenter> presenterProvider;

  public RecommendationListFragment_MembersInjector(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IBeamAvailabilityProvider> beamAvailabilityProvider,
      Provider<IListRecommendationsPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.beamAvailabilityProvider = beamAvailabilityProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<RecommendationListFragment> create(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IBeamAvailabilityProvider> beamAvailabilityProvider,
      Provider<IListRecommendationsPresenter> presenterProvider) {
    return new RecommendationListFragment_MembersInjector(
        loggerProvider, dbProvider, beamAvailabilityProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RecommendationListFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's own fields.
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider);
    BaseFragment_MembersInjector.injectDb(instance, dbProvider);
    instance.beamAvailability = beamAvailabilityProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the beam-availability field, asking its provider once.
   */
  public static void injectBeamAvailability(
      RecommendationListFragment instance,
      Provider<IBeamAvailabilityProvider> beamAvailabilityProvider) {
    instance.beamAvailability = beamAvailabilityProvider.get();
  }

  /**
   * Sets only the presenter field, asking its provider once.
   */
  public static void injectPresenter(
      RecommendationListFragment instance,
      Provider<IListRecommendationsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
