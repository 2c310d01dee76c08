/*
 * Adapts ApplicationModule.provideGetter into a Dagger Factory for Html.ImageGetter: get() first
 * pulls an ImageGetter from the injected provider, passes it to the module method, and rejects a
 * null result.
 */
package net.brasatix.recommender.ioc;

import android.text.Html;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.file.ImageGetter;

public final class ApplicationModule_ProvideGetterFactory implements Factory<Html.ImageGetter> {
  private final ApplicationModule module;
  /**
   * Queried on every get() call, so the argument handed to the module is whatever this provider
   * yields at that moment.
   */
  private final Provider<ImageGetter> getterProvider;

  public ApplicationModule_ProvideGetterFactory(
      ApplicationModule module,
      Provider<ImageGetter> getterProvider) {
    this.module = module;
    this.getterProvider = getterProvider;
  }

  @Override
  public Html.ImageGetter get() {
    return Preconditions.checkNotNull(
        module.provideGetter(getterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Html.ImageGetter> create(
      ApplicationModule module,
      Provider<ImageGetter> getterProvider) {
    return new ApplicationModule_ProvideGetterFactory(module, getterProvider);
  }

  /** Proxies {@link ApplicationModule#provideGetter(net.brasatix.recommender.file.ImageGetter)}. */
  public static Html.ImageGetter proxyProvideGetter(
      ApplicationModule instance, ImageGetter getter) {
    // Unlike get(), returns the module's result with no null check.
    return instance.provideGetter(getter);
  }
}
