/*
 * A Dagger factory that builds a new DocumentToRecommendationConverter on every get() call,
 * passing in the logger its provider returns at that moment. The static create method wraps a
 * given provider in such a factory without building anything yet.
 */
package net.brasatix.recommender.html;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class DocumentToRecommendationConverter_Factory implements Factory<DocumentToRecommendationConverter> {
  private final Provider<ILoggerFactory> loggerProvider;

  public DocumentToRecommendationConverter_Factory(Provider<ILoggerFactory> loggerProvider) {  
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DocumentToRecommendationConverter get() {  
    return new DocumentToRecommendationConverter(loggerProvider.get());  }

  public static Factory<DocumentToRecommendationConverter> create(Provider<ILoggerFactory> loggerProvider) {  
    return new DocumentToRecommendationConverter_Factory(loggerProvider);  }
}
