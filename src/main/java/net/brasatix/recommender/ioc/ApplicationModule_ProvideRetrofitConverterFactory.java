/*
 * Exposes ApplicationModule.provideRetrofitConverter as a Factory for Retrofit's Converter; the
 * module method needs no inputs, and get() throws NullPointerException if it returns null.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.converter.Converter;

public final class ApplicationModule_ProvideRetrofitConverterFactory implements Factory<Converter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofitConverterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Converter get() {
    // Each get() calls the module again, so whether the same converter comes back is up to
    // provideRetrofitConverter.
    return Preconditions.checkNotNull(
        module.provideRetrofitConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofitConverterFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideRetrofitConverter()}. */
  public static Converter proxyProvideRetrofitConverter(ApplicationModule instance) {
    return instance.provideRetrofitConverter();
  }
}
