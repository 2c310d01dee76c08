/*
 * Builds and holds the dependency graph for the edit-recommendation screen and its fragments. The
 * Builder collects a BaseActivityModule, an optional EditRecommendationModule and an
 * IApplicationComponent, and build() checks them before constructing the component. The
 * constructor runs initialize(), which creates every provider and members injector once, in
 * dependency order. Most providers forward to the application component on each call and reject
 * null. The repository, activity and both presenters are wrapped in DoubleCheck, so each component
 * instance hands out one shared object of each. The inject methods fill an activity or fragment's
 * fields from these providers, and the getters expose the cached objects.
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

import net.brasatix.recommender.activity.editRecommendation.EditRecommendationActivity;
import net.brasatix.recommender.activity.editRecommendation.EditRecommendationActivity_MembersInjector;
import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository_Factory;
import net.brasatix.recommender.data.utility.IDatabaseCopier;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.fragment.preferences.MainPreferencesFragment;
import net.brasatix.recommender.fragment.preferences.MainPreferencesFragment_MembersInjector;
import net.brasatix.recommender.fragment.recommendation.CategoryBottomSheetFragment;
import net.brasatix.recommender.fragment.recommendation.CategoryBottomSheetFragment_MembersInjector;
import net.brasatix.recommender.fragment.recommendation.RecommendationEditFragment;
import net.brasatix.recommender.fragment.recommendation.RecommendationEditFragment_MembersInjector;
import net.brasatix.recommender.fragment.recommendation.SourceBottomSheetFragment;
import net.brasatix.recommender.fragment.recommendation.SourceBottomSheetFragment_MembersInjector;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.BaseActivityModule_GetActivityContextFactory;
import net.brasatix.recommender.ioc.BaseActivityModule_ProvideRecommendationRepositoryFactory;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.presenter.editrecommendation.EditRecommendationPresenter;
import net.brasatix.recommender.presenter.editrecommendation.EditRecommendationPresenter_Factory;
import net.brasatix.recommender.presenter.editrecommendation.IEditRecommendationPresenter;
import net.brasatix.recommender.presenter.editrecommendationactivity.EditRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.editrecommendationactivity.EditRecommendationActivityPresenter_Factory;
import net.brasatix.recommender.presenter.editrecommendationactivity.IEditRecommendationActivityPresenter;
import net.brasatix.recommender.receiving.IInserter;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.sharing.INdefMessageSharer;
import net.brasatix.recommender.wrapper.ITextUtils;

public final class DaggerIEditRecommendationComponent implements IEditRecommendationComponent {
  /**
   * Like every provider and injector field here, this is assigned exactly once, in initialize(),
   * and is only read afterwards.
   */
  private Provider<ILoggerFactory> provideLoggerProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<IExporter> provideExporterProvider;

  private Provider<IImporter> provideImporterProvider;

  private Provider<IInserter> provideInserterProvider;

  private Provider<IDatabaseCopier> provideCopierProvider;

  private Provider<IEmailIntentSharer> provideEmailSharerProvider;

  private Provider<BriteDatabase> provideDatabaseProvider;

  private Provider<IEventBus> provideEventBusProvider;

  /**
   * Unscoped: each get() builds a new RecommendationRepository. It is only reached through the
   * cached provider below, so callers still see a single instance.
   */
  private Provider<RecommendationRepository> recommendationRepositoryProvider;

  /**
   * Cached per component instance, so the preferences fragment, both bottom sheets, the edit
   * presenter and getRecommendationRepository() all receive the same repository object.
   */
  private Provider<IRecommendationRepository> provideRecommendationRepositoryProvider;

  private Provider<IPreferencesProvider> providePreferencesProvider;

  private Provider<ITextUtils> provideTextUtilsProvider;

  /**
   * Activity supplied by BaseActivityModule and cached, so repeated getActivityContext() calls
   * return the same object.
   */
  private Provider<Activity> getActivityContextProvider;

  private MembersInjector<MainPreferencesFragment> mainPreferencesFragmentMembersInjector;

  private Provider<IBeamAvailabilityProvider> provideBeamAvailabilityProvider;

  private Provider<INdefMessageSharer> provideNfcSharerProvider;

  private Provider<IEventLogger> provideEventLoggerProvider;

  /**
   * Unscoped factory; every get() constructs a fresh presenter, so only the cached provider below
   * should be handed out.
   */
  private Provider<EditRecommendationActivityPresenter>
      editRecommendationActivityPresenterProvider;

  private Provider<IEditRecommendationActivityPresenter> provideActivityPresenterProvider;

  private MembersInjector<EditRecommendationActivity> editRecommendationActivityMembersInjector;

  /**
   * Context taken from the application component, which is separate from the Activity provided by
   * BaseActivityModule above.
   */
  private Provider<Context> contextProvider;

  private Provider<EditRecommendationPresenter> editRecommendationPresenterProvider;

  private Provider<IEditRecommendationPresenter> providePresenterProvider;

  private MembersInjector<RecommendationEditFragment> recommendationEditFragmentMembersInjector;

  private MembersInjector<CategoryBottomSheetFragment> categoryBottomSheetFragmentMembersInjector;

  private MembersInjector<SourceBottomSheetFragment> sourceBottomSheetFragmentMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already ensured that both modules
   * and the application component are non-null.
   */
  private DaggerIEditRecommendationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create() call or anonymous Factory reads the provider
   * fields at the moment it runs. If, for example, the repository factory were created before
   * provideDatabaseProvider was assigned, it would capture null. Any new binding must therefore be
   * placed after everything it depends on.
   */
  private void initialize(final Builder builder) {

    // Each anonymous Factory in this method follows one pattern. At construction it captures the
    // application component, and on every get() it asks that component again, with no caching of
    // its own. If the application component returns null, get() throws NullPointerException
    // instead of passing null on.
    this.provideLoggerProvider =
        new Factory<ILoggerFactory>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public ILoggerFactory get() {
            ILoggerFactory provided = iApplicationComponent.provideLogger();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            // The instance initializer runs when initialize() creates this object, so the Factory
            // keeps the application component that the builder held at that moment.
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    this.provideSqlBriteProvider =
        new Factory<SqlBrite>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public SqlBrite get() {
            SqlBrite provided = iApplicationComponent.provideSqlBrite();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    this.provideExporterProvider =
        new Factory<IExporter>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IExporter get() {
            IExporter provided = iApplicationComponent.provideExporter();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    this.provideImporterProvider =
        new Factory<IImporter>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IImporter get() {
            IImporter provided = iApplicationComponent.provideImporter();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    this.provideInserterProvider =
        new Factory<IInserter>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IInserter get() {
            IInserter provided = iApplicationComponent.provideInserter();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    this.provideCopierProvider =
        new Factory<IDatabaseCopier>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IDatabaseCopier get() {
            IDatabaseCopier provided = iApplicationComponent.provideCopier();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    this.provideEmailSharerProvider =
        new Factory<IEmailIntentSharer>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IEmailIntentSharer get() {
            IEmailIntentSharer provided = iApplicationComponent.provideEmailSharer();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    this.provideDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public BriteDatabase get() {
            BriteDatabase provided = iApplicationComponent.provideDatabase();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    this.provideEventBusProvider =
        new Factory<IEventBus>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IEventBus get() {
            IEventBus provided = iApplicationComponent.provideEventBus();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    // The repository is built from the logger factory, the database and the event bus, all of
    // which are forwarded from the application component.
    this.recommendationRepositoryProvider =
        RecommendationRepository_Factory.create(
            provideLoggerProvider, provideDatabaseProvider, provideEventBusProvider);

    // The module's provide method turns the concrete repository into the IRecommendationRepository
    // interface. DoubleCheck calls it on the first get() only and returns that result from then
    // on.
    this.provideRecommendationRepositoryProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvideRecommendationRepositoryFactory.create(
                builder.baseActivityModule, recommendationRepositoryProvider));

    this.providePreferencesProvider =
        new Factory<IPreferencesProvider>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IPreferencesProvider get() {
            IPreferencesProvider provided = iApplicationComponent.providePreferences();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    this.provideTextUtilsProvider =
        new Factory<ITextUtils>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public ITextUtils get() {
            ITextUtils provided = iApplicationComponent.provideTextUtils();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    // The preferences fragment receives ten providers, which must be passed in the order that the
    // injector's create method expects. Only the repository among them is cached; the rest
    // re-query the application component at injection time.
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

    // Depends only on the module, so it can be created here without any other provider being
    // ready.
    this.getActivityContextProvider =
        DoubleCheck.provider(
            BaseActivityModule_GetActivityContextFactory.create(builder.baseActivityModule));

    this.provideBeamAvailabilityProvider =
        new Factory<IBeamAvailabilityProvider>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IBeamAvailabilityProvider get() {
            IBeamAvailabilityProvider provided = iApplicationComponent.provideBeamAvailabilityProvider();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    this.provideNfcSharerProvider =
        new Factory<INdefMessageSharer>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public INdefMessageSharer get() {
            INdefMessageSharer provided = iApplicationComponent.provideNfcSharer();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    this.provideEventLoggerProvider =
        new Factory<IEventLogger>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IEventLogger get() {
            IEventLogger provided = iApplicationComponent.provideEventLogger();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    // noOp() means nothing is injected into the presenter after construction. Everything it needs
    // comes through these five constructor providers, all taken from the application component.
    this.editRecommendationActivityPresenterProvider =
        EditRecommendationActivityPresenter_Factory.create(
            MembersInjectors.<EditRecommendationActivityPresenter>noOp(),
            providePreferencesProvider,
            provideTextUtilsProvider,
            provideEmailSharerProvider,
            provideNfcSharerProvider,
            provideEventLoggerProvider);

    // builder.editRecommendationModule is never null here, because build() substitutes a default
    // module when none was set.
    this.provideActivityPresenterProvider =
        DoubleCheck.provider(
            EditRecommendationModule_ProvideActivityPresenterFactory.create(
                builder.editRecommendationModule, editRecommendationActivityPresenterProvider));

    // The activity receives the cached activity presenter. A fragment asking
    // getActivityPresenter() therefore gets the same instance as the activity it belongs to.
    this.editRecommendationActivityMembersInjector =
        EditRecommendationActivity_MembersInjector.create(
            provideLoggerProvider,
            provideSqlBriteProvider,
            provideBeamAvailabilityProvider,
            provideActivityPresenterProvider);

    this.contextProvider =
        new Factory<Context>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public Context get() {
            Context provided = iApplicationComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }

          {
            this.iApplicationComponent = builder.iApplicationComponent;
          }
        };

    // The fragment presenter gets the cached repository, so its changes go through the same
    // repository object that the bottom sheets use.
    this.editRecommendationPresenterProvider =
        EditRecommendationPresenter_Factory.create(
            MembersInjectors.<EditRecommendationPresenter>noOp(),
            provideLoggerProvider,
            provideRecommendationRepositoryProvider,
            contextProvider,
            provideEventBusProvider);

    // Cached like the activity presenter: inject(RecommendationEditFragment) and
    // getFragmentPresenter() return one shared presenter per component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            EditRecommendationModule_ProvidePresenterFactory.create(
                builder.editRecommendationModule, editRecommendationPresenterProvider));

    // Injects the logger, SqlBrite and the cached fragment presenter into the edit fragment.
    this.recommendationEditFragmentMembersInjector =
        RecommendationEditFragment_MembersInjector.create(
            provideLoggerProvider, provideSqlBriteProvider, providePresenterProvider);

    // This injector and the source one below take the same three providers, so both bottom sheets
    // share the cached repository.
    this.categoryBottomSheetFragmentMembersInjector =
        CategoryBottomSheetFragment_MembersInjector.create(
            provideLoggerProvider,
            provideTextUtilsProvider,
            provideRecommendationRepositoryProvider);

    this.sourceBottomSheetFragmentMembersInjector =
        SourceBottomSheetFragment_MembersInjector.create(
            provideLoggerProvider,
            provideTextUtilsProvider,
            provideRecommendationRepositoryProvider);
  }

  /**
   * Fills the fragment's injectable fields. The fragment must already exist, and it receives its
   * own objects from the uncached application-component providers.
   */
  @Override
  public void inject(MainPreferencesFragment preferencesFragment) {
    mainPreferencesFragmentMembersInjector.injectMembers(preferencesFragment);
  }

  /**
   * On the first call this creates the Activity through the module and caches it; later calls
   * return the cached one.
   */
  @Override
  public Activity getActivityContext() {
    return getActivityContextProvider.get();
  }

  /**
   * Returns the same repository object that the injected fragments and the edit presenter hold.
   */
  @Override
  public IRecommendationRepository getRecommendationRepository() {
    return provideRecommendationRepositoryProvider.get();
  }

  /**
   * Should run before the activity uses its presenter. Until this call its fields are unset.
   */
  @Override
  public void inject(EditRecommendationActivity editRecommendationActivity) {
    editRecommendationActivityMembersInjector.injectMembers(editRecommendationActivity);
  }

  @Override
  public void inject(RecommendationEditFragment recommendationEditFragment) {
    recommendationEditFragmentMembersInjector.injectMembers(recommendationEditFragment);
  }

  @Override
  public void inject(CategoryBottomSheetFragment categoryBottomSheetFragment) {
    categoryBottomSheetFragmentMembersInjector.injectMembers(categoryBottomSheetFragment);
  }

  @Override
  public void inject(SourceBottomSheetFragment sourceBottomSheetFragment) {
    sourceBottomSheetFragmentMembersInjector.injectMembers(sourceBottomSheetFragment);
  }

  /**
   * Lazily creates the fragment presenter on first use. Calls made before or after injection
   * return the same instance.
   */
  @Override
  public IEditRecommendationPresenter getFragmentPresenter() {
    return providePresenterProvider.get();
  }

  @Override
  public IEditRecommendationActivityPresenter getActivityPresenter() {
    return provideActivityPresenterProvider.get();
  }

  /**
   * Collects the component's inputs. Setters may be called in any order, and a repeated call
   * overwrites the earlier value.
   */
  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private EditRecommendationModule editRecommendationModule;

    private IApplicationComponent iApplicationComponent;

    private Builder() {}

    /**
     * Checks the inputs in a fixed order. For example,
     * builder().iApplicationComponent(app).build() throws IllegalStateException whose message
     * names BaseActivityModule, because that module has no default. EditRecommendationModule is
     * created with its no-argument constructor when it has not been set.
     */
    public IEditRecommendationComponent build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (editRecommendationModule == null) {
        this.editRecommendationModule = new EditRecommendationModule();
      }
      if (iApplicationComponent == null) {
        throw new IllegalStateException(IApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIEditRecommendationComponent(this);
    }

    /**
     * Required before build(). A null argument fails here at once with NullPointerException from
     * checkNotNull rather than later in build().
     */
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    /**
     * Optional; setting it replaces the default module that build() would otherwise create.
     */
    public Builder editRecommendationModule(EditRecommendationModule editRecommendationModule) {
      this.editRecommendationModule = Preconditions.checkNotNull(editRecommendationModule);
      return this;
    }

    /**
     * Required before build(). It is the source of every forwarded binding in initialize().
     */
    public Builder iApplicationComponent(IApplicationComponent iApplicationComponent) {
      this.iApplicationComponent = Preconditions.checkNotNull(iApplicationComponent);
      return this;
    }
  }
}
