/*
 * Builds import-screen presenters for the Dagger graph. Each get() asks every provider for a value
 * and passes the values to the presenter's constructor. It then gives the new instance to the
 * members injector, so field or method injection runs after construction. The static create method
 * only wraps its arguments in a new factory, so a factory holds nothing but these eight
 * references.
 */
package net.brasatix.recommender.presenter.importrecommendationactivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.receiving.IInserter;
import net.brasatix.recommender.receiving.IIntentContentTypeFinder;
import net.brasatix.recommender.receiving.IIntentUnpackerFromContentResolver;
import net.brasatix.recommender.receiving.IIntentUnpackerFromNfcBeam;

/**
 * Dagger factory: builds a fresh ImportRecommendationActivityPresenter on every get() from seven
 * providers and its members injector.
 */
public final class ImportRecommendationActivityPresenter_Factory implements Factory<ImportRecommendationActivityPresenter> {
  /**
   * Applied to each new presenter after its constructor returns, covering any injection the
   * constructor does not do.
   */
  private final MembersInjector<ImportRecommendationActivityPresenter> importRecommendationActivityPresenterMembersInjector;
  /**
   * Providers are held rather than values, so every get() asks them again; whether that gives a
   * shared or a fresh dependency depends on how each binding is scoped.
   */
  private final Provider<ILoggerFactory> loggerProvider;
  private final Provider<IIntentContentTypeFinder> intentTypeFinderProvider;
  private final Provider<IIntentUnpackerFromContentResolver> contentUnpackerProvider;
  private final Provider<IIntentUnpackerFromNfcBeam> nfcUnpackerProvider;
  private final Provider<IInserter> inserterProvider;
  private final Provider<IEventBus> eventBusProvider;
  private final Provider<IEventLogger> eventLoggerProvider;

  /**
   * Only stores the eight collaborators; nothing is resolved until get() is called.
   */
  public ImportRecommendationActivityPresenter_Factory(
      MembersInjector<ImportRecommendationActivityPresenter> importRecommendationActivityPresenterMembersInjector,
      Provider<ILoggerFactory> loggerProvider,
      Provider<IIntentContentTypeFinder> intentTypeFinderProvider,
      Provider<IIntentUnpackerFromContentResolver> contentUnpackerProvider,
      Provider<IIntentUnpackerFromNfcBeam> nfcUnpackerProvider,
      Provider<IInserter> inserterProvider,
      Provider<IEventBus> eventBusProvider,
      Provider<IEventLogger> eventLoggerProvider) {  
    this.importRecommendationActivityPresenterMembersInjector = importRecommendationActivityPresenterMembersInjector;
    this.loggerProvider = loggerProvider;
    this.intentTypeFinderProvider = intentTypeFinderProvider;
    this.contentUnpackerProvider = contentUnpackerProvider;
    this.nfcUnpackerProvider = nfcUnpackerProvider;
    this.inserterProvider = inserterProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * The argument order must match the presenter constructor's parameters. The seven dependency
   * types all differ, so a swapped argument fails to compile rather than passing the wrong object.
   */
  @Override
  public ImportRecommendationActivityPresenter get() {    return MembersInjectors.injectMembers(
        importRecommendationActivityPresenterMembersInjector, new ImportRecommendationActivityPresenter(
            loggerProvider.get(), intentTypeFinderProvider.get(), contentUnpackerProvider.get(), nfcUnpackerProvider.get(), inserterProvider.get(), eventBusProvider.get(), eventLoggerProvider.get()));
  }

  /**
   * Does the same as the constructor but returns the Factory interface, so callers depend only on
   * get().
   */
  public static Factory<ImportRecommendationActivityPresenter> create(
      MembersInjector<ImportRecommendationActivityPresenter> importRecommendationActivityPresenterMembersInjector,
      Provider<ILoggerFactory> loggerProvider,
      Provider<IIntentContentTypeFinder> intentTypeFinderProvider,
      Provider<IIntentUnpackerFromContentResolver> contentUnpackerProvider,
      Provider<IIntentUnpackerFromNfcBeam> nfcUnpackerProvider,
      Provider<IInserter> inserterProvider,
      Provider<IEventBus> eventBusProvider,
      Provider<IEventLogger> eventLoggerProvider) {    return new ImportRecommendationActivityPresenter_Factory(
        importRecommendationActivityPresenterMembersInjector, loggerProvider, intentTypeFinderProvider, contentUnpackerProvider, nfcUnpackerProvider, inserterProvider, eventBusProvider, eventLoggerProvider);
  }
}
