/*
 * Dagger factory that keeps providers for the logger factory and the importer. On every get() it
 * builds a new IntentUnpackerFromContentResolver from one value of each; create() reaches the same
 * constructor statically.
 */
package net.brasatix.recommender.receiving;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.logging.ILoggerFactory;

public final class IntentUnpackerFromContentResolver_Factory implements Factory<IntentUnpackerFromContentResolver> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<IImporter> importerProvider;

  public IntentUnpackerFromContentResolver_Factory(Provider<ILoggerFactory> loggerProvider, Provider<IImporter> importerProvider) {  
    this.loggerProvider = loggerProvider;
    this.importerProvider = importerProvider;
  }

  /**
   * Values are taken in constructor order, logger first and importer second, and a fresh object is
   * built each time.
   */
  @Override  public IntentUnpackerFromContentResolver get() {  
    return new IntentUnpackerFromContentResolver(loggerProvider.get(), importerProvider.get());  }

  public static Factory<IntentUnpackerFromContentResolver> create(Provider<ILoggerFactory> loggerProvider, Provider<IImporter> importerProvider) {  
    return new IntentUnpackerFromContentResolver_Factory(loggerProvider, importerProvider);
  }
}
