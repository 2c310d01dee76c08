/*
 * Supplies BeamAvailabilityProvider instances for dependency injection. Each one is built from a
 * logger factory and an Android Context, which are fetched from their providers on every get.
 */
package net.brasatix.recommender.sharing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class BeamAvailabilityProvider_Factory implements Factory<BeamAvailabilityProvider> {
  private final Provider<ILoggerFactory> loggerProvider;
  private final Provider<Context> contextProvider;

  public BeamAvailabilityProvider_Factory(Provider<ILoggerFactory> loggerProvider, Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * No instance is reused: each call constructs a new provider object with fresh lookups of both
   * dependencies.
   */
  @Override
  public BeamAvailabilityProvider get() {
    return new BeamAvailabilityProvider(loggerProvider.get(), contextProvider.get());
  }

  public static Factory<BeamAvailabilityProvider> create(Provider<ILoggerFactory> loggerProvider, Provider<Context> contextProvider) {
    return new BeamAvailabilityProvider_Factory(loggerProvider, contextProvider);
  }
}
