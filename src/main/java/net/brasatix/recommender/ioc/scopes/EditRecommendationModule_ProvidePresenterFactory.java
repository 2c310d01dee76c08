/*
 * Supplies IEditRecommendationPresenter by taking an EditRecommendationPresenter from its provider
 * and passing it through EditRecommendationModule.providePresenter.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.presenter.editrecommendation.EditRecommendationPresenter;
import net.brasatix.recommender.presenter.editrecommendation.IEditRecommendationPresenter;

public final class EditRecommendationModule_ProvidePresenterFactory
    implements Factory<IEditRecommendationPresenter> {
  private final EditRecommendationModule module;

  private final Provider<EditRecommendationPresenter> presenterProvider;

  public EditRecommendationModule_ProvidePresenterFactory(
      EditRecommendationModule module, Provider<EditRecommendationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Caches nothing: every call fetches a presenter from presenterProvider and returns the module's
   * result. A null result throws a NullPointerException.
   */
  @Override
  public IEditRecommendationPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEditRecommendationPresenter> create(
      EditRecommendationModule module, Provider<EditRecommendationPresenter> presenterProvider) {
    return new EditRecommendationModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Uses a presenter the caller gives instead of the provider, and does not apply the null check.
   */
  public static IEditRecommendationPresenter proxyProvidePresenter(
      EditRecommendationModule instance, EditRecommendationPresenter presenter) {
    return instance.providePresenter(presenter);
  }
}
