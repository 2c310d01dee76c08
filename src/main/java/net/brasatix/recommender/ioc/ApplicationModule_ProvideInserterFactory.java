/*
 * Binds IInserter through ApplicationModule.provideInserter: get() requests a DatabaseInserter
 * from its provider, hands it to the module method, and throws NullPointerException if the module
 * answers null.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.receiving.DatabaseInserter;
import net.brasatix.recommender.receiving.IInserter;

public final class ApplicationModule_ProvideInserterFactory implements Factory<IInserter> {
  private final ApplicationModule module;
  private final Provider<DatabaseInserter> inserterProvider;

  public ApplicationModule_ProvideInserterFactory(
      ApplicationModule module,
      Provider<DatabaseInserter> inserterProvider) {
    this.module = module;
    this.inserterProvider = inserterProvider;
  }

  @Override
  public IInserter get() {
    // The provider is called before the module because it supplies the argument; if the provider
    // throws, the module method is never reached and the exception leaves get() unchanged.
    return Preconditions.checkNotNull(
        module.provideInserter(inserterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInserter> create(
      ApplicationModule module,
      Provider<DatabaseInserter> inserterProvider) {
    return new ApplicationModule_ProvideInserterFactory(module, inserterProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideInserter(net.brasatix.recommender.receiving.DatabaseInserter)}.
   */
  public static IInserter proxyProvideInserter(
      ApplicationModule instance,
      DatabaseInserter inserter) {
    // Direct call for callers that already hold a DatabaseInserter; no provider is consulted and
    // no null check applies.
    return instance.provideInserter(inserter);
  }
}
