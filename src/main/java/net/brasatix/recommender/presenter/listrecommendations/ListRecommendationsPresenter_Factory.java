/*
 * Supplies list presenters to the Dagger graph. get() resolves the repository, event bus, both
 * sharers, event logger, preferences and text utilities from their providers. It passes them to
 * the presenter's constructor, then runs the members injector on the result. create wraps the same
 * arguments in a new factory, so the factory keeps no other state.
 */
package net.brasatix.recommender.presenter.listrecommendations;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.sharing.INdefMessageSharer;
import net.brasatix.recommender.wrapper.ITextUtils;

public final class ListRecommendationsPresenter_Factory implements Factory<ListRecommendationsPresenter> {
  /**
   * Runs after construction on each presenter get() returns, for injection the constructor does
   * not cover.
   */
  private final MembersInjector<ListRecommendationsPresenter> listRecommendationsPresenterMembersInjector;
  /**
   * Each provider is queried on every get(), so the scope of each binding decides whether
   * presenters share that dependency.
   */
  private final Provider<IRecommendationRepository> repositoryProvider;
  private final Provider<IEventBus> eventBusProvider;
  private final Provider<IEmailIntentSharer> emailSenderProvider;
  private final Provider<INdefMessageSharer> nfcSenderProvider;
  private final Provider<IEventLogger> eventLoggerProvider;
  private final Provider<IPreferencesProvider> preferencesProvider;
  private final Provider<ITextUtils> txtUtilsProvider;

  /**
   * Stores the references only; no provider is called here.
   */
  public ListRecommendationsPresenter_Factory(
      MembersInjector<ListRecommendationsPresenter> listRecommendationsPresenterMembersInjector,
      Provider<IRecommendationRepository> repositoryProvider,
      Provider<IEventBus> eventBusProvider,
      Provider<IEmailIntentSharer> emailSenderProvider,
      Provider<INdefMessageSharer> nfcSenderProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<IPreferencesProvider> preferencesProvider,
      Provider<ITextUtils> txtUtilsProvider) {  
    this.listRecommendationsPresenterMembersInjector = listRecommendationsPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.emailSenderProvider = emailSenderProvider;
    this.nfcSenderProvider = nfcSenderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.txtUtilsProvider = txtUtilsProvider;
  }

  /**
   * The argument order mirrors the presenter constructor. All seven types are distinct, so a
   * mismatch is a compile error rather than a silent swap.
   */
  @Override
  public ListRecommendationsPresenter get() {    return MembersInjectors.injectMembers(
        listRecommendationsPresenterMembersInjector, new ListRecommendationsPresenter(
            repositoryProvider.get(), eventBusProvider.get(), emailSenderProvider.get(), nfcSenderProvider.get(), eventLoggerProvider.get(), preferencesProvider.get(), txtUtilsProvider.get()));
  }

  /**
   * Does the same as the constructor, typed as Factory so callers only see get().
   */
  public static Factory<ListRecommendationsPresenter> create(
      MembersInjector<ListRecommendationsPresenter> listRecommendationsPresenterMembersInjector,
      Provider<IRecommendationRepository> repositoryProvider,
      Provider<IEventBus> eventBusProvider,
      Provider<IEmailIntentSharer> emailSenderProvider,
      Provider<INdefMessageSharer> nfcSenderProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<IPreferencesProvider> preferencesProvider,
      Provider<ITextUtils> txtUtilsProvider) {    return new ListRecommendationsPresenter_Factory(
        listRecommendationsPresenterMembersInjector, repositoryProvider, eventBusProvider, emailSenderProvider, nfcSenderProvider, eventLoggerProvider, preferencesProvider, txtUtilsProvider);
  }
}
