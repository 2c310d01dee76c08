package net.brasatix.recommender.presenter.editrecommendation;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.logging.ILoggerFactory;

/**
 * This class is used by daggers generated code to satify depenancies - do not edit
 *
 * This class creates a new instance of our presenter
 */
public final class EditRecommendationPresenter_Factory implements Factory<EditRecommendationPresenter> {
  private final MembersInjector<EditRecommendationPresenter> editRecommendationPresenterMembersInjector;
  private final Provider<ILoggerFactory> loggerProvider;
  private final Provider<IRecommendationRepository> repositoryProvider;
  private final Provider<Context> contextProvider;
  private final Provider<IEventBus> eventBusProvider;

  public EditRecommendationPresenter_Factory(
      MembersInjector<EditRecommendationPresenter> editRecommendationPresenterMembersInjector,
      Provider<ILoggerFactory> loggerProvider,
      Provider<IRecommendationRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<IEventBus> eventBusProvider) {
    this.editRecommendationPresenterMembersInjector = editRecommendationPresenterMembersInjector;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EditRecommendationPresenter get() {
    return MembersInjectors.injectMembers(
        editRecommendationPresenterMembersInjector,
        new EditRecommendationPresenter(
                loggerProvider.get(),
                repositoryProvider.get(),
                contextProvider.get(),
                eventBusProvider.get()));
  }

  public static Factory<EditRecommendationPresenter> create(
      MembersInjector<EditRecommendationPresenter> editRecommendationPresenterMembersInjector,
      Provider<ILoggerFactory> loggerProvider,
      Provider<IRecommendationRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<IEventBus> eventBusProvider) {
    return new EditRecommendationPresenter_Factory(
            editRecommendationPresenterMembersInjector,
            loggerProvider,
            repositoryProvider,
            contextProvider,
            eventBusProvider
            );
  }
}
