/*
 * Dagger Factory for TextFileWriter, which receives a logger factory from its provider.
 */
package net.brasatix.recommender.file;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class TextFileWriter_Factory implements Factory<TextFileWriter> {
  private final Provider<ILoggerFactory> loggerProvider;

  public TextFileWriter_Factory(Provider<ILoggerFactory> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TextFileWriter get() {
    // Asks the provider each time and returns a new TextFileWriter per call.
    return new TextFileWriter(loggerProvider.get());
  }

  /**
   * Static wrapper around the constructor.
   */
  public static Factory<TextFileWriter> create(Provider<ILoggerFactory> loggerProvider) {
    return new TextFileWriter_Factory(loggerProvider);
  }
}
