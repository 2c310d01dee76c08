/*
 * Dagger factory that holds a logger-factory provider and an importer provider, and on each get()
 * passes one value from each to a new IntentUnpackerFromNfcBeam.
 */
package net.brasatix.recommender.receiving;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.logging.ILoggerFactory;

public final class IntentUnpackerFromNfcBeam_Factory implements Factory<IntentUnpackerFromNfcBeam> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<IImporter> importerProvider;

  public IntentUnpackerFromNfcBeam_Factory(Provider<ILoggerFactory> loggerProvider, Provider<IImporter> importerProvider) {  
    this.loggerProvider = loggerProvider;
    this.importerProvider = importerProvider;
  }

  /**
   * Nothing is cached: every call builds a separate object, and shared dependencies come only from
   * how the providers are scoped.
   */
  @Override  public IntentUnpackerFromNfcBeam get() {  
    return new IntentUnpackerFromNfcBeam(loggerProvider.get(), importerProvider.get());  }

  public static Factory<IntentUnpackerFromNfcBeam> create(Provider<ILoggerFactory> loggerProvider, Provider<IImporter> importerProvider) {  
    return new IntentUnpackerFromNfcBeam_Factory(loggerProvider, importerProvider);
  }
}
