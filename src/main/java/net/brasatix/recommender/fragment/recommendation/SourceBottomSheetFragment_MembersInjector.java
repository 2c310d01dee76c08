/*
 * Fills a bottom-sheet fragment's injected fields from three providers, as a Dagger
 * MembersInjector. injectMembers rejects a null instance, then assigns the logger, the text helper
 * and the repository. Each static inject method sets a single field from its own provider.
 */
package net.brasatix.recommender.fragment.recommendation;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.wrapper.ITextUtils;

public final class SourceBottomSheetFragment_MembersInjector implements MembersInjector<SourceBottomSheetFragment> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<ITextUtils> textUtilsProvider;

  private final Provider<IRecommendationRepository> repositoryProvider;

  public SourceBottomSheetFragment_MembersInjector(
      Provider<ILoggerFactory> loggerProvider,
      Provider<ITextUtils> textUtilsProvider,
      Provider<IRecommendationRepository> repositoryProvider) {  
    this.loggerProvider = loggerProvider;
    this.textUtilsProvider = textUtilsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SourceBottomSheetFragment> create(
      Provider<ILoggerFactory> loggerProvider,
      Provider<ITextUtils> textUtilsProvider,
      Provider<IRecommendationRepository> repositoryProvider) {  
     return new SourceBottomSheetFragment_MembersInjector(loggerProvider, textUtilsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SourceBottomSheetFragment instance) {  
    // A null instance is reported with an explicit NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseBottomSheetFragment) instance).logger = loggerProvider.get();
        ((BaseBottomSheetFragment) instance).textUtils = textUtilsProvider.get();
        // The casts above reach the base class's fields named logger and textUtils, which the
        // subclass's own same-named fields hide. So both copies get set, and each assignment makes
        // its own get() call on the provider.
        instance.repository = repositoryProvider.get();
        instance.logger = loggerProvider.get();
        instance.textUtils = textUtilsProvider.get();
      }

  /**
   * Sets only the repository, calling get() once on the given provider.
   */
  public static void injectRepository(
      SourceBottomSheetFragment instance, Provider<IRecommendationRepository> repositoryProvider) {  
    instance.repository = repositoryProvider.get();
  }

  public static void injectLogger(
      SourceBottomSheetFragment instance, Provider<ILoggerFactory> loggerProvider) {  
    instance.logger = loggerProvider.get();
  }

  public static void injectTextUtils(
      SourceBottomSheetFragment instance, Provider<ITextUtils> textUtilsProvider) {  
    instance.textUtils = textUtilsProvider.get();
  }
}
