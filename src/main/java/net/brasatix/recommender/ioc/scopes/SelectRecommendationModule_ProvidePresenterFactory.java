/*
 * Dagger Factory for the select presenter interface. get() fetches a concrete
 * SelectRecommendationPresenter from presenterProvider and routes it through the module's
 * providePresenter. It refuses a null result. create() pairs a module with a provider, and the
 * static proxy calls the module method directly without checking for null.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.presenter.selectrecommendation.ISelectRecommendationPresenter;
import net.brasatix.recommender.presenter.selectrecommendation.SelectRecommendationPresenter;

public final class SelectRecommendationModule_ProvidePresenterFactory implements Factory<ISelectRecommendationPresenter> {
  /**
   * Module used by get() to map the concrete presenter to its interface.
   */
  private final SelectRecommendationModule module;

  /**
   * Supplies a concrete presenter each time get() is called.
   */
  private final Provider<SelectRecommendationPresenter> presenterProvider;

  public SelectRecommendationModule_ProvidePresenterFactory(
      SelectRecommendationModule module,
      Provider<SelectRecommendationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISelectRecommendationPresenter get() {
    // checkNotNull throws a NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its arguments only; nothing is resolved until get().
   */
  public static Factory<ISelectRecommendationPresenter> create(
      SelectRecommendationModule module,
      Provider<SelectRecommendationPresenter> presenterProvider) {
    return new SelectRecommendationModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link SelectRecommendationModule#providePresenter(SelectRecommendationPresenter)}. */
  public static ISelectRecommendationPresenter proxyProvidePresenter(
      SelectRecommendationModule instance,
      SelectRecommendationPresenter presenter) {
    // Goes straight to the module with the caller's presenter and performs no null check.
    return instance.providePresenter(presenter);
  }
}
