/*
 * Wires the dependencies of the recommendation list screen: a builder gathers an application
 * component and two modules, and initialize turns them into a chain of providers that the fragment
 * injector and getPresenter draw from. Most providers forward to the application component and
 * reject a null answer, and they ask it only when get is called. The repository and the presenter
 * are built on top of those providers, and each is wrapped so that one component instance hands
 * out a single shared copy. Providers are assigned in dependency order, because each later factory
 * captures the provider fields assigned before it.
 */
package net.brasatix.recommender.ioc.scopes;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository_Factory;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.fragment.recommendation.RecommendationListFragment;
import net.brasatix.recommender.fragment.recommendation.RecommendationListFragment_MembersInjector;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.BaseActivityModule_ProvideRecommendationRepositoryFactory;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.presenter.listrecommendations.IListRecommendationsPresenter;
import net.brasatix.recommender.presenter.listrecommendations.ListRecommendationsPresenter;
import net.brasatix.recommender.presenter.listrecommendations.ListRecommendationsPresenter_Factory;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.sharing.INdefMessageSharer;
import net.brasatix.recommender.wrapper.ITextUtils;

/**
 * Only Builder.build can create an instance, because the constructor is private.
 */
public final class DaggerIListRecommendationsComponent implements IListRecommendationsComponent {
  /**
   * Not cached itself; the single shared presenter comes from providePresenterProvider, which
   * wraps this one.
   */
  private Provider<ListRecommendationsPresenter> listRecommendationsPresenterProvider;

  /**
   * Cached for the life of this component, so getPresenter and every injected fragment see the
   * same presenter object.
   */
  private Provider<IListRecommendationsPresenter> providePresenterProvider;

  private Provider<ILoggerFactory> provideLoggerProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<IBeamAvailabilityProvider> provideBeamAvailabilityProvider;

  private Provider<BriteDatabase> provideDatabaseProvider;

  private Provider<IEventBus> provideEventBusProvider;

  /**
   * Raw repository provider; consumers use the cached provideRecommendationRepositoryProvider
   * instead.
   */
  private Provider<RecommendationRepository> recommendationRepositoryProvider;

  /**
   * Cached repository shared by every presenter this component builds.
   */
  private Provider<IRecommendationRepository> provideRecommendationRepositoryProvider;

  private Provider<IEmailIntentSharer> provideEmailSharerProvider;

  private Provider<INdefMessageSharer> provideNfcSharerProvider;

  private Provider<IEventLogger> provideEventLoggerProvider;

  private Provider<IPreferencesProvider> providePreferencesProvider;

  private Provider<ITextUtils> provideTextUtilsProvider;

  /**
   * Fills the fragment's injected members from the logger, SqlBrite, beam availability and cached
   * presenter providers.
   */
  private MembersInjector<RecommendationListFragment> recommendationListFragmentMembersInjector;

  /**
   * build has already checked that the builder's application component and both modules are
   * non-null.
   */
  private DaggerIListRecommendationsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideLoggerProvider =
        new Factory<ILoggerFactory>() {
          // Reads the builder's component once, when the provider is made, so later builder calls
          // do not reach this provider.
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public ILoggerFactory get() {
            // A null from the application component fails here with NullPointerException and this
            // message, instead of surfacing later in a consumer.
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

    this.provideDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideEventBusProvider =
        new Factory<IEventBus>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IEventBus get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideEventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs the logger, database and event bus providers, so all three are assigned above.
    this.recommendationRepositoryProvider =
        RecommendationRepository_Factory.create(
            provideLoggerProvider, provideDatabaseProvider, provideEventBusProvider);

    // DoubleCheck runs the module method on the first get and returns that same repository on
    // every later get for this component; another component instance makes its own.
    this.provideRecommendationRepositoryProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvideRecommendationRepositoryFactory.create(
                builder.baseActivityModule, recommendationRepositoryProvider));

    this.provideEmailSharerProvider =
        new Factory<IEmailIntentSharer>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IEmailIntentSharer get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideEmailSharer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideNfcSharerProvider =
        new Factory<INdefMessageSharer>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public INdefMessageSharer get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideNfcSharer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.providePreferencesProvider =
        new Factory<IPreferencesProvider>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IPreferencesProvider get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.providePreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideTextUtilsProvider =
        new Factory<ITextUtils>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public ITextUtils get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideTextUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means the presenter gets no field injection, only its constructor
    // arguments; the repository argument is the cached provider, so every presenter shares one
    // repository.
    this.listRecommendationsPresenterProvider =
        ListRecommendationsPresenter_Factory.create(
            MembersInjectors.<ListRecommendationsPresenter>noOp(),
            provideRecommendationRepositoryProvider,
            provideEventBusProvider,
            provideEmailSharerProvider,
            provideNfcSharerProvider,
            provideEventLoggerProvider,
            providePreferencesProvider,
            provideTextUtilsProvider);

    // Wraps the presenter factory so the module's presenter is made once per component and reused.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ListRecommendationsModule_ProvidePresenterFactory.create(
                builder.listRecommendationsModule, listRecommendationsPresenterProvider));

    // Built last, since it needs providePresenterProvider, which is assigned only just above.
    this.recommendationListFragmentMembersInjector =
        RecommendationListFragment_MembersInjector.create(
            provideLoggerProvider,
            provideSqlBriteProvider,
            provideBeamAvailabilityProvider,
            providePresenterProvider);
  }

  /**
   * Each call injects into the given fragment; several fragments injected by one component share
   * the cached presenter.
   */
  @Override
  public void inject(RecommendationListFragment recommendationListFragment) {
    recommendationListFragmentMembersInjector.injectMembers(recommendationListFragment);
  }

  /**
   * Returns the same presenter instance that inject places into fragments.
   */
  @Override
  public IListRecommendationsPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  /**
   * Collects the inputs for one component; listRecommendationsModule is optional, the other two
   * are required.
   */
  public static final class Builder {
    private ListRecommendationsModule listRecommendationsModule;

    private IApplicationComponent iApplicationComponent;

    private BaseActivityModule baseActivityModule;

    private Builder() {}

    /**
     * Checks run in order, so with both required inputs missing, the exception names
     * BaseActivityModule, not IApplicationComponent. Example:
     * builder().iApplicationComponent(app).build() throws IllegalStateException ending in "must be
     * set", while omitting only the list module gets a default new ListRecommendationsModule.
     */
    public IListRecommendationsComponent build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(
            BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (listRecommendationsModule == null) {
        this.listRecommendationsModule = new ListRecommendationsModule();
      }
      if (iApplicationComponent == null) {
        throw new IllegalStateException(
            IApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIListRecommendationsComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, so build's null checks only catch
     * setters that were never called; calling a setter twice keeps the last value.
     */
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder listRecommendationsModule(
        ListRecommendationsModule listRecommendationsModule) {
      this.listRecommendationsModule = Preconditions.checkNotNull(listRecommendationsModule);
      return this;
    }

    public Builder iApplicationComponent(IApplicationComponent iApplicationComponent) {
      this.iApplicationComponent = Preconditions.checkNotNull(iApplicationComponent);
      return this;
    }
  }
}
