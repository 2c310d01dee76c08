/*
 * Binds ITextUtils by passing a TextUtilsWrapper from the held provider into
 * ApplicationModule.provideTextUtils whenever get() is called, and throwing NullPointerException
 * with a fixed message if the module returns null.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.wrapper.ITextUtils;
import net.brasatix.recommender.wrapper.TextUtilsWrapper;

public final class ApplicationModule_ProvideTextUtilsFactory implements Factory<ITextUtils> {
  private final ApplicationModule module;
  /**
   * Supplies the wrapper argument; the factory keeps no result, so every get() repeats both the
   * provider request and the module call.
   */
  private final Provider<TextUtilsWrapper> textUtilsProvider;

  public ApplicationModule_ProvideTextUtilsFactory(
      ApplicationModule module,
      Provider<TextUtilsWrapper> textUtilsProvider) {
    this.module = module;
    this.textUtilsProvider = textUtilsProvider;
  }

  @Override
  public ITextUtils get() {
    return Preconditions.checkNotNull(
        module.provideTextUtils(textUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITextUtils> create(
      ApplicationModule module,
      Provider<TextUtilsWrapper> textUtilsProvider) {
    return new ApplicationModule_ProvideTextUtilsFactory(module, textUtilsProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideTextUtils(net.brasatix.recommender.wrapper.TextUtilsWrapper)}.
   */
  public static ITextUtils proxyProvideTextUtils(
      ApplicationModule instance, TextUtilsWrapper textUtils) {
    // Proxy path with no provider and no null check.
    return instance.provideTextUtils(textUtils);
  }
}
