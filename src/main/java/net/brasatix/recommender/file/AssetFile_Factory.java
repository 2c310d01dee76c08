/*
 * Dagger Factory that builds a new AssetFile from the logger factory its provider supplies.
 */
package net.brasatix.recommender.file;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class AssetFile_Factory implements Factory<AssetFile> {
  private final Provider<ILoggerFactory> loggerProvider;

  public AssetFile_Factory(Provider<ILoggerFactory> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AssetFile get() {
    // Asks the provider on each call and returns a fresh AssetFile every time.
    return new AssetFile(loggerProvider.get());
  }

  public static Factory<AssetFile> create(Provider<ILoggerFactory> loggerProvider) {
    return new AssetFile_Factory(loggerProvider);
  }
}
