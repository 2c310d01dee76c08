/*
 * Fills the two injected fields of a BaseBottomSheetFragment from the providers it was built with.
 * injectMembers sets both fields, while the static injectLogger and injectTextUtils set one each,
 * so injectors for subclasses can reuse them on the same instance.
 */
package net.brasatix.recommender.fragment.recommendation;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.wrapper.ITextUtils;

public final class BaseBottomSheetFragment_MembersInjector
    implements MembersInjector<BaseBottomSheetFragment> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<ITextUtils> textUtilsProvider;

  public BaseBottomSheetFragment_MembersInjector(
      Provider<ILoggerFactory> loggerProvider, Provider<ITextUtils> textUtilsProvider) {
    this.loggerProvider = loggerProvider;
    this.textUtilsProvider = textUtilsProvider;
  }

  public static MembersInjector<BaseBottomSheetFragment> create(
      Provider<ILoggerFactory> loggerProvider, Provider<ITextUtils> textUtilsProvider) {
    return new BaseBottomSheetFragment_MembersInjector(loggerProvider, textUtilsProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment instance) {
    // Fails fast with an explicit message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on what the
    // provider returns.
    instance.logger = loggerProvider.get();
    instance.textUtils = textUtilsProvider.get();
  }

  public static void injectLogger(BaseBottomSheetFragment instance,
      Provider<ILoggerFactory> loggerProvider) {
    instance.logger = loggerProvider.get();
  }

  public static void injectTextUtils(BaseBottomSheetFragment instance,
      Provider<ITextUtils> textUtilsProvider) {
    instance.textUtils = textUtilsProvider.get();
  }
}
