/*
 * Supplies QueryResultToRecommendationConverter instances for dependency injection, building each
 * one from a logger factory taken from the provider.
 */
package net.brasatix.recommender.rest.wikipedia;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class QueryResultToRecommendationConverter_Factory implements Factory<QueryResultToRecommendationConverter> {
  private final Provider<ILoggerFactory> loggerProvider;

  public QueryResultToRecommendationConverter_Factory(Provider<ILoggerFactory> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  /**
   * Every call constructs a new converter and asks the provider for a logger factory at that
   * moment, so nothing is cached here.
   */
  @Override
  public QueryResultToRecommendationConverter get() {
    return new QueryResultToRecommendationConverter(loggerProvider.get());
  }

  /**
   * Static entry point that wraps the logger provider in a new factory.
   */
  public static Factory<QueryResultToRecommendationConverter> create(Provider<ILoggerFactory> loggerProvider) {
    return new QueryResultToRecommendationConverter_Factory(loggerProvider);
  }
}
