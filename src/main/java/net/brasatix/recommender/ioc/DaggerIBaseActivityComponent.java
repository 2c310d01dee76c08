/*
 * Wires the per-activity object graph for the preferences screen. The Builder collects a
 * BaseActivityModule and an IApplicationComponent, and build() refuses to continue unless both are
 * set. The constructor then runs initialize once to create every provider. Most providers are thin
 * adapters that call the matching application-component method on each get() and reject a null
 * result. The repository and activity-context providers wrap module factories in DoubleCheck, so
 * each component instance hands out one cached object. Ten of these providers feed the fragment
 * injector, which fills a MainPreferencesFragment's fields when inject is called.
 */
package net.brasatix.recommender.ioc;

import android.app.Activity;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository_Factory;
import net.brasatix.recommender.data.utility.IDatabaseCopier;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.fragment.preferences.MainPreferencesFragment;
import net.brasatix.recommender.fragment.preferences.MainPreferencesFragment_MembersInjector;
import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.receiving.IInserter;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.wrapper.ITextUtils;

public final class DaggerIBaseActivityComponent implements IBaseActivityComponent {
  private Provider<IDatabaseCopier> provideCopierProvider;

  private Provider<ITextUtils> provideTextUtilsProvider;

  /**
   * Unscoped repository factory built from the logger, database and event bus providers; it is
   * only read by the scoped provider below, never exposed directly.
   */
  private Provider<RecommendationRepository> recommendationRepositoryProvider;

  private Provider<ILoggerFactory> provideLoggerProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<IExporter> provideExporterProvider;

  private Provider<IImporter> provideImporterProvider;

  private Provider<IInserter> provideInserterProvider;

  private Provider<IEmailIntentSharer> provideEmailSharerProvider;

  private Provider<BriteDatabase> provideDatabaseProvider;

  private Provider<IEventBus> provideEventBusProvider;

  /**
   * Wrapped in DoubleCheck, so within one component instance the fragment injection and
   * getRecommendationRepository() receive the same repository object.
   */
  private Provider<IRecommendationRepository> provideRecommendationRepositoryProvider;

  private Provider<IPreferencesProvider> providePreferencesProvider;

  private MembersInjector<MainPreferencesFragment> mainPreferencesFragmentMembersInjector;

  private Provider<Activity> getActivityContextProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both
   * dependencies are non-null before initialize reads them.
   */
  private DaggerIBaseActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call receives the field values as they are at
   * that moment. For example, recommendationRepositoryProvider is built after the logger, database
   * and event bus providers; moved above them, it would capture null providers and fail on first
   * use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideLoggerProvider =
        new Factory<ILoggerFactory>() {
          // Each factory copies the application component reference when initialize runs, so later
          // calls on the same Builder do not change what an already-built component uses.
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public ILoggerFactory get() {
            // No caching happens here: every get() calls the application component again, and
            // whether the same instance comes back depends on that component's own scoping. A null
            // return throws NullPointerException with this message.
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

    this.provideExporterProvider =
        new Factory<IExporter>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IExporter get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideExporter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideImporterProvider =
        new Factory<IImporter>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IImporter get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideImporter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideInserterProvider =
        new Factory<IInserter>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IInserter get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideInserter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideCopierProvider =
        new Factory<IDatabaseCopier>() {
          private final IApplicationComponent iApplicationComponent =
              builder.iApplicationComponent;

          @Override
          public IDatabaseCopier get() {
            return Preconditions.checkNotNull(
                iApplicationComponent.provideCopier(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.recommendationRepositoryProvider =
        RecommendationRepository_Factory.create(
            provideLoggerProvider, provideDatabaseProvider, provideEventBusProvider);

    // DoubleCheck defers creation until the first get() and then returns that first repository on
    // every later call. The module's provide method receives the unscoped repository factory
    // above.
    this.provideRecommendationRepositoryProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvideRecommendationRepositoryFactory.create(
                builder.baseActivityModule, recommendationRepositoryProvider));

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

    // The injector keeps providers rather than instances. Each dependency is therefore obtained
    // through get() at injection time, after initialize has finished.
    this.mainPreferencesFragmentMembersInjector =
        MainPreferencesFragment_MembersInjector.create(
            provideLoggerProvider,
            provideSqlBriteProvider,
            provideExporterProvider,
            provideImporterProvider,
            provideInserterProvider,
            provideCopierProvider,
            provideEmailSharerProvider,
            provideRecommendationRepositoryProvider,
            providePreferencesProvider,
            provideTextUtilsProvider);

    // Scoped like the repository, so the first call asks the module for the Activity and every
    // later call returns that same object.
    this.getActivityContextProvider =
        DoubleCheck.provider(
            BaseActivityModule_GetActivityContextFactory.create(builder.baseActivityModule));
  }

  @Override
  public void inject(MainPreferencesFragment fragment) {
    // Delegates all field assignment to the injector; calling it twice on one fragment re-fetches
    // every provider, with the scoped repository staying the same object.
    mainPreferencesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public Activity getActivityContext() {
    return getActivityContextProvider.get();
  }

  @Override
  public IRecommendationRepository getRecommendationRepository() {
    // Returns the same object that inject placed into the fragment, since both read the
    // DoubleCheck-wrapped provider.
    return provideRecommendationRepositoryProvider.get();
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private IApplicationComponent iApplicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so if neither dependency was set the IllegalStateException
     * names BaseActivityModule. The Builder itself is not consumed, and calling build() again
     * creates a separate component with its own scoped instances.
     */
    public IBaseActivityComponent build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(
            BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (iApplicationComponent == null) {
        throw new IllegalStateException(
            IApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIBaseActivityComponent(this);
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // Rejects null at the call site with a NullPointerException instead of deferring the failure
      // to build(); it returns the Builder so the setters can be chained.
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder iApplicationComponent(IApplicationComponent iApplicationComponent) {
      this.iApplicationComponent = Preconditions.checkNotNull(iApplicationComponent);
      return this;
    }
  }
}
