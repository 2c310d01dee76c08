package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.wrapper.ITextUtils;
import net.brasatix.recommender.wrapper.TextUtilsWrapper;

/**
 * Supplies ITextUtils by passing a TextUtilsWrapper through ApplicationModule.provideTextUtils.
 */
public final class ApplicationModule_ProvideTextUtilsFactory implements Factory<ITextUtils> {
  private final ApplicationModule module;
  private final Provider<TextUtilsWrapper> textUtilitiesProvider;

  public ApplicationModule_ProvideTextUtilsFactory(
      ApplicationModule module,
      Provider<TextUtilsWrapper> textUtilitiesProvider) {
    this.module = module;
    this.textUtilitiesProvider = textUtilitiesProvider;
  }

  @Override
  public ITextUtils get() {
    // Each get asks the provider for a wrapper, and null from provideTextUtils throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTextUtils(textUtilitiesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITextUtils> create(
      ApplicationModule module,
      Provider<TextUtilsWrapper> textUtilitiesProvider) {
    return new ApplicationModule_ProvideTextUtilsFactory(module, textUtilitiesProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideTextUtils(net.brasatix.recommender.wrapper.TextUtilsWrapper)}.
   */
  public static ITextUtils proxyProvideTextUtils(
      ApplicationModule instance, TextUtilsWrapper utils) {
    return instance.provideTextUtils(utils);
  }
}
