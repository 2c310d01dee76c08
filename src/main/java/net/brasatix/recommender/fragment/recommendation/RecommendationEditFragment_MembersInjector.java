/*
 * Injects a RecommendationEditFragment: the inherited logger and SqlBrite database through
 * BaseFragment_MembersInjector's static helpers, then its presenter. Only the presenter is
 * declared for this class, which is why injectPresenter is the single static helper here.
 */
package net.brasatix.recommender.fragment.recommendation;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.fragment.BaseFragment_MembersInjector;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.presenter.editrecommendation.IEditRecommendationPresenter;

public final class RecommendationEditFragment_MembersInjector
    implements MembersInjector<RecommendationEditFragment> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<SqlBrite> dbProvider;

  private final Provider<IEditRecommendationPresenter> presenterProvider;

  public RecommendationEditFragment_MembersInjector(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IEditRecommendationPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory form of the constructor, taking the same three providers.
   */
  public static MembersInjector<RecommendationEditFragment> create(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IEditRecommendationPresenter> presenterProvider) {
    return new RecommendationEditFragment_MembersInjector(
        loggerProvider, dbProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RecommendationEditFragment instance) {
    // A null target fails with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the presenter, base class first.
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider);
    BaseFragment_MembersInjector.injectDb(instance, dbProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RecommendationEditFragment instance,
      Provider<IEditRecommendationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
