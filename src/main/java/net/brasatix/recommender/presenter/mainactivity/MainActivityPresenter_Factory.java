/*
 * Builds MainActivityPresenter instances for Dagger. The constructor stores one members injector
 * and six providers. Each get() takes one value from every provider, passes them to the
 * presenter's constructor and then runs the members injector on the new object before returning
 * it. Because get() asks the providers again on each call, whether the filter, repository, logger
 * factory, event bus and contexts are shared between presenters depends on how the supplied
 * providers are scoped.
 */
package net.brasatix.recommender.presenter.mainactivity;

import android.app.Activity;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.IFilterCollection;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  /**
   * Applies any field or method injection after the constructor has run; get() hands it each
   * freshly built presenter.
   */
  private final MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  private final Provider<IFilterCollection> currentFilterProvider;

  private final Provider<IRecommendationRepository> repositoryProvider;

  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IEventBus> eventBusProvider;

  private final Provider<Activity> activityContextProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<IFilterCollection> currentFilterProvider,
      Provider<IRecommendationRepository> repositoryProvider,
      Provider<ILoggerFactory> loggerProvider,
      Provider<Context> contextProvider,
      Provider<IEventBus> eventBusProvider,
      Provider<Activity> activityContextProvider) {
    this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
    this.currentFilterProvider = currentFilterProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Arguments must follow the MainActivityPresenter constructor order: filter, repository,
    // logger factory, context, event bus, activity. The Context and the Activity come from
    // separate providers, so separate bindings can supply them.
    return MembersInjectors.injectMembers(
        mainActivityPresenterMembersInjector,
        new MainActivityPresenter(
            currentFilterProvider.get(),
            repositoryProvider.get(),
            loggerProvider.get(),
            contextProvider.get(),
            eventBusProvider.get(),
            activityContextProvider.get()));
  }

  /**
   * Static creator that does the same as the constructor but returns the object typed as the
   * Factory interface, so callers depend only on that interface.
   */
  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<IFilterCollection> currentFilterProvider,
      Provider<IRecommendationRepository> repositoryProvider,
      Provider<ILoggerFactory> loggerProvider,
      Provider<Context> contextProvider,
      Provider<IEventBus> eventBusProvider,
      Provider<Activity> activityContextProvider) {
    return new MainActivityPresenter_Factory(
        mainActivityPresenterMembersInjector, currentFilterProvider, repositoryProvider, loggerProvider, contextProvider, eventBusProvider, activityContextProvider);
  }
}
