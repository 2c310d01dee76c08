/*
 * Dagger factory that builds a new IntentContentTypeFinder on each get(), passing it the current
 * value of its single logger-factory provider. create() is a static form of the constructor.
 */
package net.brasatix.recommender.receiving;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class IntentContentTypeFinder_Factory implements Factory<IntentContentTypeFinder> {
  private final Provider<ILoggerFactory> loggerProvider;

  public IntentContentTypeFinder_Factory(Provider<ILoggerFactory> loggerProvider) {  
    this.loggerProvider = loggerProvider;
  }

  /**
   * Nothing is cached here, so every call returns a separate finder.
   */
  @Override  public IntentContentTypeFinder get() {  
    return new IntentContentTypeFinder(loggerProvider.get());  }

  public static Factory<IntentContentTypeFinder> create(Provider<ILoggerFactory> loggerProvider) {  
    return new IntentContentTypeFinder_Factory(loggerProvider);
  }
}
