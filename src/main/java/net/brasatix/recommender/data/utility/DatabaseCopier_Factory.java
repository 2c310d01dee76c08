/*
 * Builds DatabaseCopier objects for Dagger, taking the logger factory and the application context
 * from providers.
 */
package net.brasatix.recommender.data.utility;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class DatabaseCopier_Factory implements Factory<DatabaseCopier> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<Context> applicationContextProvider;

  public DatabaseCopier_Factory(
      Provider<ILoggerFactory> loggerProvider, Provider<Context> applicationContextProvider) {
    this.loggerProvider = loggerProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public DatabaseCopier get() {
    // Asks both providers on every call and returns a new DatabaseCopier each time. Whether the
    // logger and context are shared depends on those providers.
    return new DatabaseCopier(
        loggerProvider.get(), applicationContextProvider.get());
  }

  /**
   * Static entry point that wraps the two providers, the same as calling the constructor.
   */
  public static Factory<DatabaseCopier> create(
      Provider<ILoggerFactory> loggerProvider, Provider<Context> applicationContextProvider) {
    return new DatabaseCopier_Factory(loggerProvider, applicationContextProvider);
  }
}
