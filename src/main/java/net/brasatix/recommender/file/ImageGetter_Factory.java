/*
 * Dagger Factory that makes a new ImageGetter on each get, from a Context and a logger factory
 * that providers supply.
 */
package net.brasatix.recommender.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class ImageGetter_Factory implements Factory<ImageGetter> {
  private final Provider<Context> contextProvider;

  private final Provider<ILoggerFactory> loggerProvider;

  public ImageGetter_Factory(
      Provider<Context> contextProvider, Provider<ILoggerFactory> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ImageGetter get() {
    // Reads the providers on every call, in constructor order: context first, then logger.
    return new ImageGetter(
        contextProvider.get(), loggerProvider.get());
  }

  /**
   * Static helper that just wraps the two providers.
   */
  public static Factory<ImageGetter> create(
      Provider<Context> contextProvider, Provider<ILoggerFactory> loggerProvider) {
    return new ImageGetter_Factory(contextProvider, loggerProvider);
  }
}
