/*
 * Dagger factory that holds providers for the logger factory and the two URL converters. It
 * constructs a new IntentUnpackerFromUrl from one value of each on every get(), and create()
 * offers the same construction statically.
 */
package net.brasatix.recommender.receiving;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class IntentUnpackerFromUrl_Factory implements Factory<IntentUnpackerFromUrl> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<IAsyncConvertUrlToRecommendation> wikipediaAsyncConverterProvider;

  private final Provider<IAsyncConvertUrlToRecommendation> htmlAsyncConverterProvider;

  public IntentUnpackerFromUrl_Factory(Provider<ILoggerFactory> loggerProvider, Provider<IAsyncConvertUrlToRecommendation> wikipediaAsyncConverterProvider, Provider<IAsyncConvertUrlToRecommendation> htmlAsyncConverterProvider) {  
    this.loggerProvider = loggerProvider;
    this.wikipediaAsyncConverterProvider = wikipediaAsyncConverterProvider;
    this.htmlAsyncConverterProvider = htmlAsyncConverterProvider;
  }

  @Override  public IntentUnpackerFromUrl get() {  
    // Both converter providers have the same type, so their order is not type-checked. The second
    // argument must supply the wikipedia converter and the third the html one, matching the
    // constructor's @Named parameters.
    return new IntentUnpackerFromUrl(loggerProvider.get(), wikipediaAsyncConverterProvider.get(), htmlAsyncConverterProvider.get());  }

  public static Factory<IntentUnpackerFromUrl> create(Provider<ILoggerFactory> loggerProvider, Provider<IAsyncConvertUrlToRecommendation> wikipediaAsyncConverterProvider, Provider<IAsyncConvertUrlToRecommendation> htmlAsyncConverterProvider) {  
    return new IntentUnpackerFromUrl_Factory(loggerProvider, wikipediaAsyncConverterProvider, htmlAsyncConverterProvider);
  }
}
