/*
 * Dagger factory for AsyncConvertWikipediaToRecommendation that keeps one provider for the query
 * service and one for the result converter. Each get() asks both providers for a value and
 * constructs a new object from them in that order; create() is a static route to the same
 * constructor.
 */
package net.brasatix.recommender.receiving;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.rest.wikipedia.IQueryResultToRecommendationConverter;
import net.brasatix.recommender.rest.wikipedia.IQueryService;

public final class AsyncConvertWikipediaToRecommendation_Factory implements Factory<AsyncConvertWikipediaToRecommendation> {
  private final Provider<IQueryService> queryWikipediaServiceProvider;

  private final Provider<IQueryResultToRecommendationConverter> wikipediaConverterProvider;

  public AsyncConvertWikipediaToRecommendation_Factory(Provider<IQueryService> queryWikipediaServiceProvider, Provider<IQueryResultToRecommendationConverter> wikipediaConverterProvider) {  
    this.queryWikipediaServiceProvider = queryWikipediaServiceProvider;
    this.wikipediaConverterProvider = wikipediaConverterProvider;
  }

  /**
   * Called once per injection; nothing is cached here, so any sharing comes from how the providers
   * are scoped.
   */
  @Override  public AsyncConvertWikipediaToRecommendation get() {  
    return new AsyncConvertWikipediaToRecommendation(queryWikipediaServiceProvider.get(), wikipediaConverterProvider.get());  }

  public static Factory<AsyncConvertWikipediaToRecommendation> create(Provider<IQueryService> queryWikipediaServiceProvider, Provider<IQueryResultToRecommendationConverter> wikipediaConverterProvider) {  
    return new AsyncConvertWikipediaToRecommendation_Factory(queryWikipediaServiceProvider, wikipediaConverterProvider);
  }
}
