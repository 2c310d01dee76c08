/*
 * Sets the injectable fields of a ShareReceiveRecommendationActivity from the five providers that
 * the constructor or create stores. injectMembers first fills the fields declared for the base
 * activity through BaseActivity_MembersInjector. It then sets the presenter and event logger
 * declared on the activity itself. The two static inject methods each set one of those activity
 * fields on its own, from a provider passed in with the call.
 */
package net.brasatix.recommender.activity.shareReceiveRecommendation;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.activity.BaseActivity_MembersInjector;
import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.presenter.sharereceiverecommendationactivity.IShareReceiveRecommendationActivityPresenter;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

public final class ShareReceiveRecommendationActivity_MembersInjector
    implements MembersInjector<ShareReceiveRecommendationActivity> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<SqlBrite> dbProvider;

  private final Provider<IBeamAvailabilityProvider> beamAvailabilityProvider;

  private final Provider<IShareReceiveRecommendationActivityPresenter> presenterProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public ShareReceiveRecommendationActivity_MembersInjector(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IBeamAvailabilityProvider> beamAvailabilityProvider,
      Provider<IShareReceiveRecommendationActivityPresenter> presenterProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.beamAvailabilityProvider = beamAvailabilityProvider;
    this.presenterProvider = presenterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<ShareReceiveRecommendationActivity> create(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IBeamAvailabilityProvider> beamAvailabilityProvider,
      Provider<IShareReceiveRecommendationActivityPresenter> presenterProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    return new ShareReceiveRecommendationActivity_MembersInjector(
        loggerProvider,
        dbProvider,
        beamAvailabilityProvider,
        presenterProvider,
        eventLoggerProvider);
  }

  @Override
  public void injectMembers(ShareReceiveRecommendationActivity instance) {
    // A null activity is rejected before any provider is called, so no value is fetched and no
    // field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity fields are filled before the activity's own fields. These helpers take the
    // providers themselves rather than fetched values.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    BaseActivity_MembersInjector.injectBeamAvailability(instance, beamAvailabilityProvider);
    // get() is called on every injection, so whether two activities share a presenter depends on
    // how the provider is scoped, not on this class.
    instance.presenter = presenterProvider.get();
    instance.eventLogger = eventLoggerProvider.get();
  }

  /**
   * Sets only the presenter and leaves every other field as it is. A null instance is not checked
   * here.
   */
  public static void injectPresenter(
      ShareReceiveRecommendationActivity instance,
      Provider<IShareReceiveRecommendationActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectEventLogger(
      ShareReceiveRecommendationActivity instance,
      Provider<IEventLogger> eventLoggerProvider) {
    instance.eventLogger = eventLoggerProvider.get();
  }
}
