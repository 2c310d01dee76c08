/*
 * Supplies QueryService instances for dependency injection. Each get pulls a logger factory, an
 * ObjectMapper and a retrofit Converter from their providers and passes them to the QueryService
 * constructor in that order.
 */
package net.brasatix.recommender.rest.wikipedia;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

import retrofit.converter.Converter;

public final class QueryService_Factory implements Factory<QueryService> {
  private final Provider<ILoggerFactory> loggerProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<Converter> jacksonConverterProvider;

  public QueryService_Factory(Provider<ILoggerFactory> loggerProvider, Provider<ObjectMapper> objectMapperProvider, Provider<Converter> jacksonConverterProvider) {
    this.loggerProvider = loggerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.jacksonConverterProvider = jacksonConverterProvider;
  }

  /**
   * Each call creates a new QueryService and asks all three providers again, so any scoping or
   * reuse of the dependencies is up to the providers.
   */
  @Override
  public QueryService get() {
    return new QueryService(loggerProvider.get(), objectMapperProvider.get(), jacksonConverterProvider.get());
  }

  /**
   * Static entry point that bundles the three providers into a new factory.
   */
  public static Factory<QueryService> create(Provider<ILoggerFactory> loggerProvider, Provider<ObjectMapper> objectMapperProvider, Provider<Converter> jacksonConverterProvider) {
    return new QueryService_Factory(loggerProvider, objectMapperProvider, jacksonConverterProvider);
  }
}
