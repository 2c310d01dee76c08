/*
 * Builds and holds the object graph for the share/receive recommendation activity. Its Builder
 * requires only an IApplicationComponent: the screen's module is defaulted if absent, and the base
 * activity module setter checks its argument but keeps nothing. initialize() wraps each
 * application-level service in a factory that asks the component on every request. It then builds
 * a presenter factory from four of those services and caches the presenter with DoubleCheck.
 * inject() and getActivityPresenter() both read from that cached provider, so they see the same
 * presenter for one component instance.
 */
package net.brasatix.recommender.ioc.scopes;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.activity.shareReceiveRecommendation.ShareReceiveRecommendationActivity;
import net.brasatix.recommender.activity.shareReceiveRecommendation.ShareReceiveRecommendationActivity_MembersInjector;
import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.presenter.sharereceiverecommendationactivity.IShareReceiveRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.sharereceiverecommendationactivity.ShareReceiveRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.sharereceiverecommendationactivity.ShareReceiveRecommendationActivityPresenter_Factory;
import net.brasatix.recommender.receiving.IIntentContentTypeFinder;
import net.brasatix.recommender.receiving.IIntentUnpackerFromText;
import net.brasatix.recommender.receiving.IIntentUnpackerFromUrl;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

public final class DaggerIShareReceiveRecommendationComponent
    implements IShareReceiveRecommendationComponent {
  private Provider<ILoggerFactory> provideLoggerProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<IBeamAvailabilityProvider> provideBeamAvailabilityProvider;

  private Provider<IIntentContentTypeFinder> provideIntentContentTypeFinderProvider;

  private Provider<IIntentUnpackerFromUrl> provideIntentUnpackerUrlProvider;

  private Provider<IIntentUnpackerFromText> provideIntentUnpackerFromTextProvider;

  private Provider<ShareReceiveRecommendationActivityPresenter>
      shareReceiveRecommendationActivityPresenterProvider;

  private Provider<IShareReceiveRecommendationActivityPresenter> provideActivityPresenterProvider;

  private Provider<IEventLogger> provideEventLoggerProvider;

  private MembersInjector<ShareReceiveRecommendationActivity>
      shareReceiveRecommendationActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), after the application component has
   * been checked.
   */
  private DaggerIShareReceiveRecommendationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that take them. The presenter factory needs the
   * logger, the content type finder and both unpackers. The activity injector needs the scoped
   * presenter and the event logger, and all of these are set earlier.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // As with every factory of this kind here, the application component is read from the builder
    // once, and each get() calls it again without caching. A null result throws a
    // NullPointerException.
    this.provideLoggerProvider =
        new Factory<ILoggerFactory>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public ILoggerFactory get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideLogger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideSqlBriteProvider =
        new Factory<SqlBrite>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public SqlBrite get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideSqlBrite(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideBeamAvailabilityProvider =
        new Factory<IBeamAvailabilityProvider>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IBeamAvailabilityProvider get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideBeamAvailabilityProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideIntentContentTypeFinderProvider =
        new Factory<IIntentContentTypeFinder>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IIntentContentTypeFinder get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideIntentContentTypeFinder(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideIntentUnpackerUrlProvider =
        new Factory<IIntentUnpackerFromUrl>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IIntentUnpackerFromUrl get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideIntentUnpackerUrl(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideIntentUnpackerFromTextProvider =
        new Factory<IIntentUnpackerFromText>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IIntentUnpackerFromText get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideIntentUnpackerFromText(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unscoped, so every get() makes a new presenter from the logger, content type finder, URL
    // unpacker and text unpacker, using a members injector that does nothing.
    this.shareReceiveRecommendationActivityPresenterProvider =
        ShareReceiveRecommendationActivityPresenter_Factory.create(
            MembersInjectors.<ShareReceiveRecommendationActivityPresenter>noOp(),
            provideLoggerProvider,
            provideIntentContentTypeFinderProvider,
            provideIntentUnpackerUrlProvider,
            provideIntentUnpackerFromTextProvider);

    // DoubleCheck keeps the first presenter produced through the module. This is the only scoped
    // binding in this component.
    this.provideActivityPresenterProvider =
        DoubleCheck.provider(
            ShareReceiveRecommendationModule_ProvideActivityPresenterFactory.create(
                builder.shareReceiveRecommendationModule,
                shareReceiveRecommendationActivityPresenterProvider));

    // Used only by the activity injector below, so its position after the presenter is fine as
    // long as it precedes that injector.
    this.provideEventLoggerProvider =
        new Factory<IEventLogger>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IEventLogger get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideEventLogger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Gives each ShareReceiveRecommendationActivity its logger, SqlBrite, Beam availability
    // provider, scoped presenter and event logger.
    this.shareReceiveRecommendationActivityMembersInjector =
        ShareReceiveRecommendationActivity_MembersInjector.create(
            provideLoggerProvider,
            provideSqlBriteProvider,
            provideBeamAvailabilityProvider,
            provideActivityPresenterProvider,
            provideEventLoggerProvider);
  }

  /**
   * The activity's presenter field receives the same instance that getActivityPresenter() returns.
   */
  @Override
  public void inject(ShareReceiveRecommendationActivity activity) {
    shareReceiveRecommendationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public IShareReceiveRecommendationActivityPresenter getActivityPresenter() {
    return provideActivityPresenterProvider.get();
  }

  /**
   * Unlike the select-screen builder, this one requires only the application component.
   */
  public static final class Builder {
    private ShareReceiveRecommendationModule shareReceiveRecommendationModule;

    private IApplicationComponent iApplicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when no application component was set. A missing module is
     * replaced by a new default one.
     */
    public IShareReceiveRecommendationComponent build() {
      if (shareReceiveRecommendationModule == null) {
        this.shareReceiveRecommendationModule = new ShareReceiveRecommendationModule();
      }
      if (iApplicationComponent == null) {
        throw new IllegalStateException(
            IApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIShareReceiveRecommendationComponent(this);
    }

    /**
     * Still rejects null, but the module is not stored, because nothing in this component's graph
     * reads it.
     */
    @Deprecated
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder shareReceiveRecommendationModule(
        ShareReceiveRecommendationModule shareReceiveRecommendationModule) {
      this.shareReceiveRecommendationModule =
          Preconditions.checkNotNull(shareReceiveRecommendationModule);
      return this;
    }

    /**
     * Rejects null at once and replaces any component set earlier.
     */
    public Builder iApplicationComponent(IApplicationComponent iApplicationComponent) {
      this.iApplicationComponent = Preconditions.checkNotNull(iApplicationComponent);
      return this;
    }
  }
}
