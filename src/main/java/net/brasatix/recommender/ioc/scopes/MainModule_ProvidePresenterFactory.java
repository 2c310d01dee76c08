/*
 * Dagger Factory for IMainActivityPresenter. get() obtains a MainActivityPresenter from
 * presenterProvider, passes it to MainModule.providePresenter and rejects a null result with a
 * NullPointerException. create() builds the factory, and the static proxy bypasses the provider
 * and the check.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.presenter.mainactivity.IMainActivityPresenter;
import net.brasatix.recommender.presenter.mainactivity.MainActivityPresenter;

public final class MainModule_ProvidePresenterFactory implements Factory<IMainActivityPresenter> {
  private final MainModule module;

  /**
   * Queried once per get() for the concrete presenter.
   */
  private final Provider<MainActivityPresenter> presenterProvider;

  public MainModule_ProvidePresenterFactory(
      MainModule module,
      Provider<MainActivityPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IMainActivityPresenter get() {
    // If providePresenter returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and the provider without resolving anything yet.
   */
  public static Factory<IMainActivityPresenter> create(
      MainModule module,
      Provider<MainActivityPresenter> presenterProvider) {
    return new MainModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link MainModule#providePresenter(MainActivityPresenter)}. */
  public static IMainActivityPresenter proxyProvidePresenter(
      MainModule instance,
      MainActivityPresenter presenter) {
    // Calls the module method directly on the presenter the caller supplies.
    return instance.providePresenter(presenter);
  }
}
