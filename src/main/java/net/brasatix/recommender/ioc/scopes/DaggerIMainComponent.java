/*
 * Wires MainActivity with a logger, SqlBrite, beam availability and its presenter, and exposes the
 * presenter and a filter collection to callers. A builder gathers the application component and
 * two modules, and initialize chains providers in dependency order. Forwarding providers ask the
 * application component on each get and reject null. The filter, repository, activity context and
 * presenter are cached per component, so the presenter works on the same filter collection that
 * getFilter returns.
 */
package net.brasatix.recommender.ioc.scopes;

import android.app.Activity;
import android.content.Context;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.activity.main.MainActivity;
import net.brasatix.recommender.activity.main.MainActivity_MembersInjector;
import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository_Factory;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.BaseActivityModule_GetActivityContextFactory;
import net.brasatix.recommender.ioc.BaseActivityModule_ProvideRecommendationRepositoryFactory;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.FilterCollection_Factory;
import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.presenter.mainactivity.IMainActivityPresenter;
import net.brasatix.recommender.presenter.mainactivity.MainActivityPresenter;
import net.brasatix.recommender.presenter.mainactivity.MainActivityPresenter_Factory;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

/**
 * Only Builder.build can create an instance, because the constructor is private.
 */
public final class DaggerIMainComponent implements IMainComponent {
  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  /**
   * Cached; getFilter and the presenter both read this one provider, so they share one filter
   * collection.
   */
  private Provider<IFilterCollection> provideFilterProvider;

  private Provider<IMainActivityPresenter> providePresenterProvider;

  private Provider<ILoggerFactory> provideLoggerProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<IBeamAvailabilityProvider> provideBeamAvailabilityProvider;

  private Provider<BriteDatabase> provideDatabaseProvider;

  private Provider<IEventBus> provideEventBusProvider;

  private Provider<RecommendationRepository> recommendationRepositoryProvider;

  private Provider<IRecommendationRepository> provideRecommendationRepositoryProvider;

  /**
   * Application-level context from the application component; the activity comes separately from
   * getActivityContextProvider.
   */
  private Provider<Context> contextProvider;

  private Provider<Activity> getActivityContextProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerIMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideLoggerProvider =
        new Factory<ILoggerFactory>() {
          // Reads the builder's component once, when the provider is made.
          private final IApplicationComponent iApplicationComponent = builder.iApplicationComponent;

          @Override
          public ILoggerFactory get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideLogger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideSqlBriteProvider =
        new Factory<SqlBrite>() {
          private final IApplicationComponent iApplicationComponent = builder.iApplicationComponent;

          @Override
          public SqlBrite get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideSqlBrite(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideBeamAvailabilityProvider =
        new Factory<IBeamAvailabilityProvider>() {
          private final IApplicationComponent iApplicationComponent = builder.iApplicationComponent;

          @Override
          public IBeamAvailabilityProvider get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideBeamAvailabilityProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // FilterCollection_Factory takes no inputs; its result passes through MainModule's provide
    // method, and DoubleCheck keeps the first result for this component.
    this.provideFilterProvider =
        DoubleCheck.provider(MainModule_ProvideFilterFactory.create(builder.mainModule, FilterCollection_Factory.create()));

    this.provideDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final IApplicationComponent iApplicationComponent = builder.iApplicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideEventBusProvider =
        new Factory<IEventBus>() {
          private final IApplicationComponent iApplicationComponent = builder.iApplicationComponent;

          @Override
          public IEventBus get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideEventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.recommendationRepositoryProvider =
        RecommendationRepository_Factory.create(
            provideLoggerProvider,
            provideDatabaseProvider,
            provideEventBusProvider);

    // Cached, so the presenter and any later reader share one repository per component.
    this.provideRecommendationRepositoryProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvideRecommendationRepositoryFactory.create(builder.baseActivityModule, recommendationRepositoryProvider));

    // Not cached: every get asks the application component again and throws NullPointerException
    // if it returns null.
    this.contextProvider =
        new Factory<Context>() {
          private final IApplicationComponent iApplicationComponent = builder.iApplicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The activity comes from BaseActivityModule and is cached, so repeated gets return the first
    // result.
    this.getActivityContextProvider =
        DoubleCheck.provider(
            BaseActivityModule_GetActivityContextFactory.create(builder.baseActivityModule));

    // The no-op members injector means only constructor arguments are supplied: filter,
    // repository, logger, application context, event bus and activity.
    this.mainActivityPresenterProvider =
        MainActivityPresenter_Factory.create(
            MembersInjectors.<MainActivityPresenter>noOp(),
            provideFilterProvider,
            provideRecommendationRepositoryProvider,
            provideLoggerProvider,
            contextProvider,
            provideEventBusProvider,
            getActivityContextProvider);

    // Wraps the presenter factory so MainModule's presenter is made once per component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MainModule_ProvidePresenterFactory.create(
                builder.mainModule, mainActivityPresenterProvider));

    // Built last because it needs the cached presenter provider assigned just above.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideLoggerProvider,
            provideSqlBriteProvider,
            provideBeamAvailabilityProvider,
            providePresenterProvider);
  }

  /**
   * Each call fills the activity's injected members; the presenter it receives is the cached one.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public IMainActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  /**
   * Returns the same filter collection the presenter was given.
   */
  @Override
  public IFilterCollection getFilter() {
    return provideFilterProvider.get();
  }

  public static final class Builder {
    private MainModule mainModule;
    private IApplicationComponent iApplicationComponent;
    private BaseActivityModule baseActivityModule;

    private Builder() {}

    /**
     * mainModule gets a default new MainModule when unset; baseActivityModule is checked before
     * iApplicationComponent, so with both missing the IllegalStateException names
     * BaseActivityModule.
     */
    public IMainComponent build() {
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (baseActivityModule == null) {
        throw new IllegalStateException(
            BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (iApplicationComponent == null) {
        throw new IllegalStateException(
            IApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIMainComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, so build's checks only catch setters
     * never called; a second call replaces the first value.
     */
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder mainModule(
        MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder iApplicationComponent(IApplicationComponent iApplicationComponent) {
      this.iApplicationComponent = Preconditions.checkNotNull(iApplicationComponent);
      return this;
    }
  }
}
