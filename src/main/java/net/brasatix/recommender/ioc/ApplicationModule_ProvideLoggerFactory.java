/*
 * Delivers the ILoggerFactory binding by passing an SlfLoggerFactory from its provider to
 * ApplicationModule.provideLogger. The class name speaks of a logger, but the value produced is a
 * logger factory. get() null-checks the module's answer before returning it.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.logging.SlfLoggerFactory;

public final class ApplicationModule_ProvideLoggerFactory implements Factory<ILoggerFactory> {
  private final ApplicationModule module;
  private final Provider<SlfLoggerFactory> loggerFactoryProvider;

  public ApplicationModule_ProvideLoggerFactory(
      ApplicationModule module, Provider<SlfLoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ILoggerFactory get() {
    // The SlfLoggerFactory is requested from the provider on each call; this class holds no result
    // between calls.
    return Preconditions.checkNotNull(
        module.provideLogger(loggerFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoggerFactory> create(
      ApplicationModule module, Provider<SlfLoggerFactory> loggerFactoryProvider) {
    return new ApplicationModule_ProvideLoggerFactory(module, loggerFactoryProvider);
  }

  /** Proxies {@link ApplicationModule#provideLogger(SlfLoggerFactory)}. */
  public static ILoggerFactory proxyProvideLogger(
      ApplicationModule instance, SlfLoggerFactory loggerFactory) {
    // Skips the provider and the null check.
    return instance.provideLogger(loggerFactory);
  }
}
