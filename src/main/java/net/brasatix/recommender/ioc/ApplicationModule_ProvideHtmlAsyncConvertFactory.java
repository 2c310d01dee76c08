/*
 * Wraps ApplicationModule.provideHtmlAsyncConvert as a Dagger Factory that turns an
 * AsyncConvertHtmlToRecommendation into the IAsyncConvertUrlToRecommendation binding. Control runs
 * from get() to the converter provider, then into the module, then through a null check. Nothing
 * is cached, so repeated get() calls repeat the whole path.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.receiving.AsyncConvertHtmlToRecommendation;
import net.brasatix.recommender.receiving.IAsyncConvertUrlToRecommendation;

public final class ApplicationModule_ProvideHtmlAsyncConvertFactory
    implements Factory<IAsyncConvertUrlToRecommendation> {
  private final ApplicationModule module;
  private final Provider<AsyncConvertHtmlToRecommendation> converterProvider;

  public ApplicationModule_ProvideHtmlAsyncConvertFactory(
      ApplicationModule module,
      Provider<AsyncConvertHtmlToRecommendation> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  @Override
  public IAsyncConvertUrlToRecommendation get() {
    // Preconditions.checkNotNull throws NullPointerException carrying this message when the module
    // returns null, so a null binding is reported at this point and never handed to the injection
    // site.
    return Preconditions.checkNotNull(
        module.provideHtmlAsyncConvert(converterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAsyncConvertUrlToRecommendation> create(
      ApplicationModule module,
      Provider<AsyncConvertHtmlToRecommendation> converterProvider) {
    return new ApplicationModule_ProvideHtmlAsyncConvertFactory(module, converterProvider);
  }

  /**
   * Proxies {@link
   * ApplicationModule#provideHtmlAsyncConvert(net.brasatix.recommender.receiving.AsyncConvertHtmlToRecommendation)}.
   */
  public static IAsyncConvertUrlToRecommendation proxyProvideHtmlAsyncConvert(
      ApplicationModule instance,
      AsyncConvertHtmlToRecommendation converter) {
    // The converter is passed straight through; neither it nor the returned value is checked for
    // null.
    return instance.provideHtmlAsyncConvert(converter);
  }
}
