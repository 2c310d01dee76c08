/*
 * A Dagger factory that builds a new DocumentDownloader on each get() call, taking the logger from
 * the provider at that moment. The static create method wraps a provider in such a factory.
 */
package net.brasatix.recommender.html;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class DocumentDownloader_Factory implements Factory<DocumentDownloader> {
  private final Provider<ILoggerFactory> loggerProvider;

  public DocumentDownloader_Factory(Provider<ILoggerFactory> loggerProvider) {  
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DocumentDownloader get() {  
    return new DocumentDownloader(loggerProvider.get());  }

  public static Factory<DocumentDownloader> create(Provider<ILoggerFactory> loggerProvider) {  
    return new DocumentDownloader_Factory(loggerProvider);  }
}
