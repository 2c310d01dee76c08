/*
 * Builds and holds the object graph for the recommendation-select screen. A Builder collects two
 * modules and an IApplicationComponent, build() passes them to the private constructor, and
 * initialize() wires one Provider per dependency. App-wide services are fetched from the
 * IApplicationComponent on every request. The recommendation repository, the Activity and the
 * select presenter are wrapped in DoubleCheck, so each is created once per component. The inject
 * methods hand fragments to members injectors that read from these same providers, so a fragment
 * and the getter methods see the same scoped instances.
 */
package net.brasatix.recommender.ioc.scopes;

import android.app.Activity;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository_Factory;
import net.brasatix.recommender.data.utility.IDatabaseCopier;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.fragment.preferences.MainPreferencesFragment;
import net.brasatix.recommender.fragment.preferences.MainPreferencesFragment_MembersInjector;
import net.brasatix.recommender.fragment.recommendation.RecommendationSelectFragment;
import net.brasatix.recommender.fragment.recommendation.RecommendationSelectFragment_MembersInjector;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.BaseActivityModule_GetActivityContextFactory;
import net.brasatix.recommender.ioc.BaseActivityModule_ProvideRecommendationRepositoryFactory;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.presenter.selectrecommendation.ISelectRecommendationPresenter;
import net.brasatix.recommender.presenter.selectrecommendation.SelectRecommendationPresenter;
import net.brasatix.recommender.presenter.selectrecommendation.SelectRecommendationPresenter_Factory;
import net.brasatix.recommender.receiving.IInserter;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.wrapper.ITextUtils;

public final class DaggerISelectRecommendationComponent implements ISelectRecommendationComponent {
  private Provider<ILoggerFactory> provideLoggerProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private MembersInjector<MainPreferencesFragment> mainPreferencesFragmentMembersInjector;

  private Provider<IExporter> provideExporterProvider;

  private Provider<IImporter> provideImporterProvider;

  private Provider<IInserter> provideInserterProvider;

  private Provider<IDatabaseCopier> provideCopierProvider;

  private Provider<IEmailIntentSharer> provideEmailSharerProvider;

  private Provider<BriteDatabase> provideDatabaseProvider;

  private Provider<IEventBus> provideEventBusProvider;

  private Provider<RecommendationRepository> recommendationRepositoryProvider;

  private Provider<IRecommendationRepository> provideRecommendationRepositoryProvider;

  private Provider<Activity> getActivityContextProvider;

  private Provider<IPreferencesProvider> providePreferencesProvider;

  private Provider<ITextUtils> provideTextUtilsProvider;

  private Provider<SelectRecommendationPresenter> selectRecommendationPresenterProvider;

  private Provider<ISelectRecommendationPresenter> providePresenterProvider;

  private MembersInjector<RecommendationSelectFragment> recommendationSelectFragmentMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked that the base activity
   * module and application component are set, so initialize() can read them without null checks.
   */
  private DaggerISelectRecommendationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create(...) call receives the current value of the
   * provider fields it is given, so a provider must be assigned before any factory or injector
   * that depends on it. For example, recommendationRepositoryProvider is built from
   * provideLoggerProvider, provideDatabaseProvider and provideEventBusProvider, which are all
   * assigned above it. Moving it earlier would hand it null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each of these anonymous factories copies the application component from the builder once,
    // when the factory is created. On every get() it calls the matching component method again and
    // caches nothing. A null result fails with a NullPointerException carrying the message below.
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

    // Unscoped, so each get() constructs a new RecommendationRepository from the logger, database
    // and event bus providers. In this class it is read only through the scoped provider below.
    this.recommendationRepositoryProvider =
        RecommendationRepository_Factory.create(
            provideLoggerProvider, provideDatabaseProvider, provideEventBusProvider);

    // DoubleCheck memoizes the first value returned by the module's provide method. Every later
    // getRecommendationRepository() call and every MainPreferencesFragment injected by this
    // component therefore share one repository.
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

    // Holds ten providers, the scoped repository among them, for the fields set on each
    // MainPreferencesFragment passed to inject.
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

    // Cached per component, so getActivityContext() returns the same Activity object on every
    // call. The Activity comes from the base activity module given to the builder.
    this.getActivityContextProvider =
        DoubleCheck.provider(BaseActivityModule_GetActivityContextFactory.create(builder.baseActivityModule));

    // Given only a no-op members injector and no other providers, so nothing from the application
    // component reaches this presenter through here.
    this.selectRecommendationPresenterProvider =
        SelectRecommendationPresenter_Factory.create(MembersInjectors.<SelectRecommendationPresenter>noOp());

    // Scoped like the repository: the first presenter returned by the select module is kept and
    // reused. getPresenter() and each injected RecommendationSelectFragment therefore see one
    // instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SelectRecommendationModule_ProvidePresenterFactory.create(
                builder.selectRecommendationModule, selectRecommendationPresenterProvider));

    // Built last because it needs providePresenterProvider, which is assigned just above.
    this.recommendationSelectFragmentMembersInjector =
        RecommendationSelectFragment_MembersInjector.create(
            provideLoggerProvider, provideSqlBriteProvider, providePresenterProvider);
  }

  /**
   * Fills the fragment's injected fields from the providers wired in initialize(). Unscoped
   * services are fetched fresh on each call, while the repository is shared.
   */
  @Override
  public void inject(MainPreferencesFragment fragment) {
    mainPreferencesFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Returns the one Activity cached by the scoped provider.
   */
  @Override
  public Activity getActivityContext() {
    return getActivityContextProvider.get();
  }

  /**
   * Returns the same repository instance that was injected into preferences fragments of this
   * component.
   */
  @Override
  public IRecommendationRepository getRecommendationRepository() {
    return provideRecommendationRepositoryProvider.get();
  }

  @Override
  public void inject(RecommendationSelectFragment fragment) {
    recommendationSelectFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Returns the same presenter instance that was injected into select fragments of this component.
   */
  @Override
  public ISelectRecommendationPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  /**
   * Collects the component's inputs. Each setter rejects null at once with a NullPointerException
   * and overwrites any earlier value, so setters may be called in any order before build().
   */
  public static final class Builder {
    private SelectRecommendationModule selectRecommendationModule;

    private BaseActivityModule baseActivityModule;

    private IApplicationComponent iApplicationComponent;

    private Builder() {}

    /**
     * The base activity module is checked before the application component, so when both are
     * missing the IllegalStateException names BaseActivityModule.
     */
    public ISelectRecommendationComponent build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(
            BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      // The select module may be omitted, in which case a new default instance is used.
      if (selectRecommendationModule == null) {
        this.selectRecommendationModule = new SelectRecommendationModule();
      }
      if (iApplicationComponent == null) {
        throw new IllegalStateException(
            IApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerISelectRecommendationComponent(this);
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder selectRecommendationModule(
        SelectRecommendationModule selectRecommendationModule) {
      this.selectRecommendationModule =
          Preconditions.checkNotNull(selectRecommendationModule);
      return this;
    }

    public Builder iApplicationComponent(IApplicationComponent iApplicationComponent) {
      this.iApplicationComponent = Preconditions.checkNotNull(iApplicationComponent);
      return this;
    }
  }
}
