/*
 * Builds and holds the dependency graph for the import-recommendation activity. The Builder needs
 * an IApplicationComponent and may take an ImportRecommendationModule; build() creates a default
 * module when none is set. initialize() wraps application-component lookups in null-rejecting
 * factories. It feeds them to a presenter factory cached through DoubleCheck and then to the
 * activity's members injector. inject() fills the activity's fields, and getActivityPresenter()
 * returns the same cached presenter.
 */
package net.brasatix.recommender.ioc.scopes;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.activity.importRecommendation.ImportRecommendationActivity;
import net.brasatix.recommender.activity.importRecommendation.ImportRecommendationActivity_MembersInjector;
import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.presenter.importrecommendationactivity.IImportRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.importrecommendationactivity.ImportRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.importrecommendationactivity.ImportRecommendationActivityPresenter_Factory;
import net.brasatix.recommender.receiving.IInserter;
import net.brasatix.recommender.receiving.IIntentContentTypeFinder;
import net.brasatix.recommender.receiving.IIntentUnpackerFromContentResolver;
import net.brasatix.recommender.receiving.IIntentUnpackerFromNfcBeam;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

/**
 * Unlike the edit component, this one has no repository or activity binding. Its only cached
 * object is the activity presenter.
 */
public final class DaggerIImportRecommendationComponent implements IImportRecommendationComponent {
  /**
   * Each provider field is assigned once in initialize() and read afterwards, both when injecting
   * and when resolving the presenter.
   */
  private Provider<ILoggerFactory> provideLoggerProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<IBeamAvailabilityProvider> provideBeamAvailabilityProvider;

  private Provider<IIntentContentTypeFinder> provideIntentContentTypeFinderProvider;

  private Provider<IIntentUnpackerFromContentResolver>
      provideIntentUnpackerFromContentResolverProvider;

  private Provider<IIntentUnpackerFromNfcBeam> provideIntentUnpackerFromNfcBeamProvider;

  private Provider<IInserter> provideInserterProvider;

  private Provider<IEventBus> provideEventBusProvider;

  private Provider<IEventLogger> provideEventLoggerProvider;

  /**
   * Unscoped: every get() builds a new presenter. Only the cached provider below is handed to the
   * activity and the getter.
   */
  private Provider<ImportRecommendationActivityPresenter>
      importRecommendationActivityPresenterProvider;

  private Provider<IImportRecommendationActivityPresenter> provideActivityPresenterProvider;

  private MembersInjector<ImportRecommendationActivity> importRecommendationActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which guarantees that the application component and the
   * module are non-null.
   */
  private DaggerIImportRecommendationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order. Every provider passed to a create() call must already be
   * set, or the factory would capture null.
   */
  private void initialize(final Builder builder) {

    // In each anonymous Factory here, the application component is captured at construction and
    // asked again on every get(), with nothing cached. A null result becomes a
    // NullPointerException.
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
            // Runs as the Factory is created inside initialize(), copying the builder's
            // application component at that point.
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

    // Used only by the activity's members injector, not by the presenter.
    this.provideBeamAvailabilityProvider =
        new Factory<IBeamAvailabilityProvider>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IBeamAvailabilityProvider get() {
            IBeamAvailabilityProvider provided =
                iApplicationComponent.provideBeamAvailabilityProvider();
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

    // This factory and the two unpacker factories below feed only the presenter; the activity does
    // not receive them directly.
    this.provideIntentContentTypeFinderProvider =
        new Factory<IIntentContentTypeFinder>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IIntentContentTypeFinder get() {
            IIntentContentTypeFinder provided =
                iApplicationComponent.provideIntentContentTypeFinder();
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

    this.provideIntentUnpackerFromContentResolverProvider =
        new Factory<IIntentUnpackerFromContentResolver>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IIntentUnpackerFromContentResolver get() {
            IIntentUnpackerFromContentResolver provided =
                iApplicationComponent.provideIntentUnpackerFromContentResolver();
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

    this.provideIntentUnpackerFromNfcBeamProvider =
        new Factory<IIntentUnpackerFromNfcBeam>() {
          private final IApplicationComponent iApplicationComponent;

          @Override
          public IIntentUnpackerFromNfcBeam get() {
            IIntentUnpackerFromNfcBeam provided =
                iApplicationComponent.provideIntentUnpackerFromNfcBeam();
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

    // noOp() means the presenter gets no field injection after construction. Its seven constructor
    // dependencies all come from the application component through the factories above.
    this.importRecommendationActivityPresenterProvider =
        ImportRecommendationActivityPresenter_Factory.create(
            MembersInjectors.<ImportRecommendationActivityPresenter>noOp(),
            provideLoggerProvider,
            provideIntentContentTypeFinderProvider,
            provideIntentUnpackerFromContentResolverProvider,
            provideIntentUnpackerFromNfcBeamProvider,
            provideInserterProvider,
            provideEventBusProvider,
            provideEventLoggerProvider);

    // The module is never null here, because build() fills in a default. DoubleCheck makes the
    // first presenter the only one for this component instance.
    this.provideActivityPresenterProvider =
        DoubleCheck.provider(
            ImportRecommendationModule_ProvideActivityPresenterFactory.create(
                builder.importRecommendationModule, importRecommendationActivityPresenterProvider));

    // The activity receives the cached presenter, so the presenter it holds is the one
    // getActivityPresenter() returns.
    this.importRecommendationActivityMembersInjector =
        ImportRecommendationActivity_MembersInjector.create(
            provideLoggerProvider,
            provideSqlBriteProvider,
            provideBeamAvailabilityProvider,
            provideActivityPresenterProvider);
  }

  /**
   * Sets the activity's logger, SqlBrite, beam-availability and presenter fields; it must run
   * before the activity uses any of them.
   */
  @Override
  public void inject(ImportRecommendationActivity importRecommendationActivity) {
    importRecommendationActivityMembersInjector.injectMembers(importRecommendationActivity);
  }

  /**
   * Creates the presenter on first call if injection has not already done so, and returns the
   * shared instance.
   */
  @Override
  public IImportRecommendationActivityPresenter getActivityPresenter() {
    return provideActivityPresenterProvider.get();
  }

  /**
   * Setters can be chained in any order; calling one twice keeps the last value.
   */
  public static final class Builder {
    private ImportRecommendationModule importRecommendationModule;

    private IApplicationComponent iApplicationComponent;

    private Builder() {}

    /**
     * Only the application component is mandatory. For example, builder().build() with nothing set
     * throws IllegalStateException naming IApplicationComponent, whereas a missing
     * ImportRecommendationModule is replaced by a new default instance.
     */
    public IImportRecommendationComponent build() {
      if (importRecommendationModule == null) {
        this.importRecommendationModule = new ImportRecommendationModule();
      }
      if (iApplicationComponent == null) {
        throw new IllegalStateException(IApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIImportRecommendationComponent(this);
    }

    // The module is not used by this component; the argument is only checked for null
    @Deprecated
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    /**
     * Optional; a null argument is rejected immediately with NullPointerException, and otherwise
     * it overrides the default that build() would create.
     */
    public Builder importRecommendationModule(ImportRecommendationModule importRecommendationModule) {
      this.importRecommendationModule = Preconditions.checkNotNull(importRecommendationModule);
      return this;
    }

    /**
     * Required before build(). A null argument fails here at once rather than in build().
     */
    public Builder iApplicationComponent(IApplicationComponent iApplicationComponent) {
      this.iApplicationComponent = Preconditions.checkNotNull(iApplicationComponent);
      return this;
    }
  }
}
