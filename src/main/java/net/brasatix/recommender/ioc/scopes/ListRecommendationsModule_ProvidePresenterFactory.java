/*
 * Dagger Factory for the list presenter interface. Each get() call fetches a concrete presenter
 * from presenterProvider and hands it to the module's providePresenter. It then throws if the
 * module returns null. The static proxy calls the module method directly with a presenter the
 * caller supplies.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.presenter.listrecommendations.IListRecommendationsPresenter;
import net.brasatix.recommender.presenter.listrecommendations.ListRecommendationsPresenter;

public final class ListRecommendationsModule_ProvidePresenterFactory implements Factory<IListRecommendationsPresenter> {
  /**
   * The module that performs the interface mapping on each get().
   */
  private final ListRecommendationsModule module;

  /**
   * Source of the concrete presenter that is handed to the module.
   */
  private final Provider<ListRecommendationsPresenter> presenterProvider;

  public ListRecommendationsModule_ProvidePresenterFactory(
      ListRecommendationsModule module,
      Provider<ListRecommendationsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IListRecommendationsPresenter get() {
    // A null from providePresenter makes checkNotNull throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the provider; resolution waits for get().
   */
  public static Factory<IListRecommendationsPresenter> create(
      ListRecommendationsModule module,
      Provider<ListRecommendationsPresenter> presenterProvider) {
    return new ListRecommendationsModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ListRecommendationsModule#providePresenter(ListRecommendationsPresenter)}. */
  public static IListRecommendationsPresenter proxyProvidePresenter(
      ListRecommendationsModule instance,
      ListRecommendationsPresenter presenter) {
    // No null check applies on this path.
    return instance.providePresenter(presenter);
  }
}
