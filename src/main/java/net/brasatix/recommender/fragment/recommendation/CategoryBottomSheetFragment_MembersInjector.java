/*
 * Injects a CategoryBottomSheetFragment with the repository plus the logger and text utilities.
 * injectMembers first sets the inherited fields through BaseBottomSheetFragment_MembersInjector's
 * static helpers, then the subclass's repository and its own logger and textUtils fields, which
 * share names with the inherited ones but are distinct fields. The static inject helpers each set
 * a single subclass field.
 */
package net.brasatix.recommender.fragment.recommendation;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.wrapper.ITextUtils;

public final class CategoryBottomSheetFragment_MembersInjector
    implements MembersInjector<CategoryBottomSheetFragment> {
  /**
   * The logger and text-utilities providers each serve two fields: the inherited one and the
   * subclass's own.
   */
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<ITextUtils> textUtilsProvider;

  private final Provider<IRecommendationRepository> repositoryProvider;

  public CategoryBottomSheetFragment_MembersInjector(
      Provider<ILoggerFactory> loggerProvider,
      Provider<ITextUtils> textUtilsProvider,
      Provider<IRecommendationRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.textUtilsProvider = textUtilsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CategoryBottomSheetFragment> create(
      Provider<ILoggerFactory> loggerProvider,
      Provider<ITextUtils> textUtilsProvider,
      Provider<IRecommendationRepository> repositoryProvider) {
    return new CategoryBottomSheetFragment_MembersInjector(
        loggerProvider, textUtilsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CategoryBottomSheetFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first by reusing the base injector's helpers on the same instance; each
    // provider is then asked again for the subclass fields, so the two copies are the same object
    // only if the provider returns the same one.
    BaseBottomSheetFragment_MembersInjector.injectLogger(instance, loggerProvider);
    BaseBottomSheetFragment_MembersInjector.injectTextUtils(instance, textUtilsProvider);
    instance.repository = repositoryProvider.get();
    instance.logger = loggerProvider.get();
    instance.textUtils = textUtilsProvider.get();
  }

  public static void injectRepository(CategoryBottomSheetFragment instance,
      Provider<IRecommendationRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectLogger(CategoryBottomSheetFragment instance,
      Provider<ILoggerFactory> loggerProvider) {
    instance.logger = loggerProvider.get();
  }

  public static void injectTextUtils(CategoryBottomSheetFragment instance,
      Provider<ITextUtils> textUtilsProvider) {
    instance.textUtils = textUtilsProvider.get();
  }
}
