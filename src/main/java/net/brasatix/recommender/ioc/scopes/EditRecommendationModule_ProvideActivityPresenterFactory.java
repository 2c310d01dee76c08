/*
 * Supplies IEditRecommendationActivityPresenter by pulling an EditRecommendationActivityPresenter
 * from its provider and passing it through EditRecommendationModule.provideActivityPresenter.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.presenter.editrecommendationactivity.EditRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.editrecommendationactivity.IEditRecommendationActivityPresenter;

public final class EditRecommendationModule_ProvideActivityPresenterFactory
    implements Factory<IEditRecommendationActivityPresenter> {
  private final EditRecommendationModule module;

  private final Provider<EditRecommendationActivityPresenter> presenterProvider;

  public EditRecommendationModule_ProvideActivityPresenterFactory(
      EditRecommendationModule module,
      Provider<EditRecommendationActivityPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Holds no instance itself: each call asks presenterProvider for a presenter and runs it through
   * the module. A null result throws a NullPointerException with the message below.
   */
  @Override
  public IEditRecommendationActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideActivityPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the given module and provider without checking either for null.
   */
  public static Factory<IEditRecommendationActivityPresenter> create(
      EditRecommendationModule module,
      Provider<EditRecommendationActivityPresenter> presenterProvider) {
    return new EditRecommendationModule_ProvideActivityPresenterFactory(
        module, presenterProvider);
  }

  /**
   * Calls the module method directly with a presenter the caller supplies, skipping both the
   * provider and the null check.
   */
  public static IEditRecommendationActivityPresenter proxyProvideActivityPresenter(
      EditRecommendationModule instance, EditRecommendationActivityPresenter presenter) {
    return instance.provideActivityPresenter(presenter);
  }
}
