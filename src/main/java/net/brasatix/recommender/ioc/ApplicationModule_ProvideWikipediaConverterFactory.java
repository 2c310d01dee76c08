/*
 * Supplies the IQueryResultToRecommendationConverter binding by passing a
 * QueryResultToRecommendationConverter to ApplicationModule.provideWikipediaConverter. On each get
 * call, the provider is asked for a converter before the module is invoked, and the module's
 * result is returned after a null check. Nothing is stored between calls, so each call repeats the
 * whole lookup.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.rest.wikipedia.IQueryResultToRecommendationConverter;
import net.brasatix.recommender.rest.wikipedia.QueryResultToRecommendationConverter;

public final class ApplicationModule_ProvideWikipediaConverterFactory implements Factory<IQueryResultToRecommendationConverter> {
  private final ApplicationModule module;
  private final Provider<QueryResultToRecommendationConverter> converterProvider;

  public ApplicationModule_ProvideWikipediaConverterFactory(
      ApplicationModule module,
      Provider<QueryResultToRecommendationConverter> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  @Override
  public IQueryResultToRecommendationConverter get() {
    // A null return from the module becomes a NullPointerException with this message rather than a
    // null dependency.
    return Preconditions.checkNotNull(
        module.provideWikipediaConverter(converterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IQueryResultToRecommendationConverter> create(
      ApplicationModule module,
      Provider<QueryResultToRecommendationConverter> converterProvider) {
    return new ApplicationModule_ProvideWikipediaConverterFactory(module, converterProvider);
  }

  /** Proxies {@link ApplicationModule#provideWikipediaConverter}. */
  public static IQueryResultToRecommendationConverter proxyProvideWikipediaConverter(
      ApplicationModule instance,
      QueryResultToRecommendationConverter converter) {
    // Direct route to the module method with a caller-given converter; no provider lookup and no
    // null check happen here.
    return instance.provideWikipediaConverter(converter);
  }
}
