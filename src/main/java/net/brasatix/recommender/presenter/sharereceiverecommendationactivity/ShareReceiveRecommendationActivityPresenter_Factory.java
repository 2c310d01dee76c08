/*
 * Dagger factory for ShareReceiveRecommendationActivityPresenter. The constructor stores one
 * members injector and four providers. Each get() takes a value from every provider, builds a new
 * presenter with them and runs the members injector on it before returning. Because the providers
 * are asked again on every call, whether the logger factory, type finder and unpackers are shared
 * between presenters depends on how the supplied providers are scoped.
 */
package net.brasatix.recommender.presenter.sharereceiverecommendationactivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.receiving.IIntentContentTypeFinder;
import net.brasatix.recommender.receiving.IIntentUnpackerFromText;
import net.brasatix.recommender.receiving.IIntentUnpackerFromUrl;

public final class ShareReceiveRecommendationActivityPresenter_Factory implements Factory<ShareReceiveRecommendationActivityPresenter> {
  /**
   * Applied to each newly constructed presenter, so injection declared outside the constructor is
   * also carried out.
   */
  private final MembersInjector<ShareReceiveRecommendationActivityPresenter> shareReceiveRecommendationActivityPresenterMembersInjector;

  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<IIntentContentTypeFinder> intentTypeFinderProvider;

  private final Provider<IIntentUnpackerFromUrl> unpackerFromUrlProvider;

  private final Provider<IIntentUnpackerFromText> unpackerFromTextProvider;

  public ShareReceiveRecommendationActivityPresenter_Factory(
      MembersInjector<ShareReceiveRecommendationActivityPresenter> shareReceiveRecommendationActivityPresenterMembersInjector,
      Provider<ILoggerFactory> loggerProvider,
      Provider<IIntentContentTypeFinder> intentTypeFinderProvider,
      Provider<IIntentUnpackerFromUrl> unpackerFromUrlProvider,
      Provider<IIntentUnpackerFromText> unpackerFromTextProvider) {
    this.shareReceiveRecommendationActivityPresenterMembersInjector = shareReceiveRecommendationActivityPresenterMembersInjector;
    this.loggerProvider = loggerProvider;
    this.intentTypeFinderProvider = intentTypeFinderProvider;
    this.unpackerFromUrlProvider = unpackerFromUrlProvider;
    this.unpackerFromTextProvider = unpackerFromTextProvider;
  }

  @Override
  public ShareReceiveRecommendationActivityPresenter get() {
    // Provider values must follow the constructor's parameter order: logger factory, type finder,
    // URL unpacker, text unpacker. Each type is distinct, so a swap would not compile, but the
    // order has to change whenever the constructor signature does.
    return MembersInjectors.injectMembers(
        shareReceiveRecommendationActivityPresenterMembersInjector,
        new ShareReceiveRecommendationActivityPresenter(
            loggerProvider.get(),
            intentTypeFinderProvider.get(),
            unpackerFromUrlProvider.get(),
            unpackerFromTextProvider.get()));
  }

  /**
   * Static creator that does the same as the constructor, typed as the Factory interface for
   * callers that only need that interface.
   */
  public static Factory<ShareReceiveRecommendationActivityPresenter> create(
      MembersInjector<ShareReceiveRecommendationActivityPresenter> shareReceiveRecommendationActivityPresenterMembersInjector,
      Provider<ILoggerFactory> loggerProvider,
      Provider<IIntentContentTypeFinder> intentTypeFinderProvider,
      Provider<IIntentUnpackerFromUrl> unpackerFromUrlProvider,
      Provider<IIntentUnpackerFromText> unpackerFromTextProvider) {
    return new ShareReceiveRecommendationActivityPresenter_Factory(
        shareReceiveRecommendationActivityPresenterMembersInjector, loggerProvider, intentTypeFinderProvider, unpackerFromUrlProvider, unpackerFromTextProvider);
  }
}
