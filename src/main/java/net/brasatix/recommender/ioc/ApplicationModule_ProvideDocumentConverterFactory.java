/*
 * Factory for the IDocumentToRecommendationConverter binding. get obtains a
 * DocumentToRecommendationConverter from converterProvider, sends it through
 * ApplicationModule.provideDocumentConverter, and uses Preconditions.checkNotNull so a null result
 * fails immediately instead of reaching an injection site. create builds the factory for the
 * graph, and the static proxy invokes the module method directly with neither provider nor null
 * check.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.html.DocumentToRecommendationConverter;
import net.brasatix.recommender.html.IDocumentToRecommendationConverter;

public final class ApplicationModule_ProvideDocumentConverterFactory implements Factory<IDocumentToRecommendationConverter> {
  private final ApplicationModule module;
  private final Provider<DocumentToRecommendationConverter> converterProvider;

  public ApplicationModule_ProvideDocumentConverterFactory(ApplicationModule module,
      Provider<DocumentToRecommendationConverter> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  /**
   * No instance is stored here, so every call asks converterProvider for a converter and runs the
   * module method again.
   */
  @Override
  public IDocumentToRecommendationConverter get() {
    return Preconditions.checkNotNull(
        module.provideDocumentConverter(converterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDocumentToRecommendationConverter> create(ApplicationModule module,
      Provider<DocumentToRecommendationConverter> converterProvider) {
    return new ApplicationModule_ProvideDocumentConverterFactory(module, converterProvider);
  }

  /** Proxies {@link ApplicationModule#provideDocumentConverter(DocumentToRecommendationConverter)}. */
  public static IDocumentToRecommendationConverter proxyProvideDocumentConverter(ApplicationModule instance,
                                                                                 DocumentToRecommendationConverter converter) {
    return instance.provideDocumentConverter(converter);
  }
}
