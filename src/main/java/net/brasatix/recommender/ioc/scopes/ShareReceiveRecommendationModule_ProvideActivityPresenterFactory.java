/*
 * Dagger Factory for the share-receive presenter interface. Each get() pulls a
 * ShareReceiveRecommendationActivityPresenter from presenterProvider. It passes the presenter to
 * the module's provideActivityPresenter and throws a NullPointerException if the module returns
 * null. create() builds a factory from a module and a provider, and the static proxy invokes the
 * module method directly on a caller-supplied presenter.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.presenter.sharereceiverecommendationactivity.IShareReceiveRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.sharereceiverecommendationactivity.ShareReceiveRecommendationActivityPresenter;

public final class ShareReceiveRecommendationModule_ProvideActivityPresenterFactory implements Factory<IShareReceiveRecommendationActivityPresenter> {
  /**
   * Holds the module whose provide method performs the interface mapping.
   */
  private final ShareReceiveRecommendationModule module;

  /**
   * Queried on every get() for the concrete presenter that is passed to the module.
   */
  private final Provider<ShareReceiveRecommendationActivityPresenter> presenterProvider;

  public ShareReceiveRecommendationModule_ProvideActivityPresenterFactory(
      ShareReceiveRecommendationModule module,
      Provider<ShareReceiveRecommendationActivityPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IShareReceiveRecommendationActivityPresenter get() {
    // checkNotNull converts a null result from provideActivityPresenter into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideActivityPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static construction point that only captures the module and the provider.
   */
  public static Factory<IShareReceiveRecommendationActivityPresenter> create(
      ShareReceiveRecommendationModule module,
      Provider<ShareReceiveRecommendationActivityPresenter> presenterProvider) {
    return new ShareReceiveRecommendationModule_ProvideActivityPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ShareReceiveRecommendationModule#provideActivityPresenter(ShareReceiveRecommendationActivityPresenter)}. */
  public static IShareReceiveRecommendationActivityPresenter proxyProvideActivityPresenter(
      ShareReceiveRecommendationModule instance,
      ShareReceiveRecommendationActivityPresenter presenter) {
    // Neither the provider nor the null check takes part here.
    return instance.provideActivityPresenter(presenter);
  }
}
