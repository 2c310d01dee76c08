/*
 * Supplies the IAsyncConvertUrlToRecommendation binding by handing an
 * AsyncConvertWikipediaToRecommendation to ApplicationModule.provideWikipediaAsyncConverter. Each
 * get call first pulls a converter from converterProvider, then lets the module return the
 * interface view of it. No result is cached here, so every call repeats both steps.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.receiving.AsyncConvertWikipediaToRecommendation;
import net.brasatix.recommender.receiving.IAsyncConvertUrlToRecommendation;

public final class ApplicationModule_ProvideWikipediaAsyncConverterFactory implements Factory<IAsyncConvertUrlToRecommendation> {
  private final ApplicationModule module;
  private final Provider<AsyncConvertWikipediaToRecommendation> converterProvider;

  public ApplicationModule_ProvideWikipediaAsyncConverterFactory(
      ApplicationModule module,
      Provider<AsyncConvertWikipediaToRecommendation> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  @Override
  public IAsyncConvertUrlToRecommendation get() {
    // Throws NullPointerException with the message below if the module returns null, so injected
    // fields never receive null.
    return Preconditions.checkNotNull(
        module.provideWikipediaAsyncConverter(converterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAsyncConvertUrlToRecommendation> create(
      ApplicationModule module,
      Provider<AsyncConvertWikipediaToRecommendation> converterProvider) {
    return new ApplicationModule_ProvideWikipediaAsyncConverterFactory(module, converterProvider);
  }

  /** Proxies {@link ApplicationModule#provideWikipediaAsyncConverter}. */
  public static IAsyncConvertUrlToRecommendation proxyProvideWikipediaAsyncConverter(
      ApplicationModule instance,
      AsyncConvertWikipediaToRecommendation converter) {
    // Calls the module directly with a caller-supplied converter, skipping both the provider and
    // the null check that get applies.
    return instance.provideWikipediaAsyncConverter(converter);
  }
}
