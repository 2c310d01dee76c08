/*
 * Factory for the IDatabaseCopier binding: get pulls a DatabaseCopier from copierProvider, routes
 * it through ApplicationModule.provideCopier, and throws a NullPointerException if that returns
 * null. The static proxy reaches the same module method without a provider or check.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.data.utility.DatabaseCopier;
import net.brasatix.recommender.data.utility.IDatabaseCopier;

public final class ApplicationModule_ProvideCopierFactory implements Factory<IDatabaseCopier> {
  private final ApplicationModule module;
  private final Provider<DatabaseCopier> copierProvider;

  public ApplicationModule_ProvideCopierFactory(ApplicationModule module,
      Provider<DatabaseCopier> copierProvider) {
    this.module = module;
    this.copierProvider = copierProvider;
  }

  /**
   * Nothing is cached here, so each call asks copierProvider for a copier again.
   */
  @Override
  public IDatabaseCopier get() {
    return Preconditions.checkNotNull(
        module.provideCopier(copierProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that wires the module and provider into a new factory; it does not
   * validate either argument.
   */
  public static Factory<IDatabaseCopier> create(ApplicationModule module,
      Provider<DatabaseCopier> copierProvider) {
    return new ApplicationModule_ProvideCopierFactory(module, copierProvider);
  }

  /** Proxies {@link ApplicationModule#provideCopier(DatabaseCopier)}. */
  public static IDatabaseCopier proxyProvideCopier(ApplicationModule instance, DatabaseCopier copier) {
    return instance.provideCopier(copier);
  }
}
