/*
 * Fills a RecommendationSelectFragment's injected fields from three providers. The logger and
 * database fields declared on the base fragment are set through that class's injector helpers,
 * then the presenter is assigned directly. Every injectMembers call asks each provider again,
 * overwriting earlier values.
 */
package net.brasatix.recommender.fragment.recommendation;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.fragment.BaseFragment_MembersInjector;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.presenter.selectrecommendation.ISelectRecommendationPresenter;

public final class RecommendationSelectFragment_MembersInjector
    implements MembersInjector<RecommendationSelectFragment> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<SqlBrite> dbProvider;

  private final Provider<ISelectRecommendationPresenter> presenterProvider;

  public RecommendationSelectFragment_MembersInjector(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<ISelectRecommendationPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendationSelectFragment> create(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<ISelectRecommendationPresenter> presenterProvider) {
    return new RecommendationSelectFragment_MembersInjector(
        loggerProvider, dbProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RecommendationSelectFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the fragment's own presenter.
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider);
    BaseFragment_MembersInjector.injectDb(instance, dbProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, asking its provider once.
   */
  public static void injectPresenter(
      RecommendationSelectFragment instance,
      Provider<ISelectRecommendationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
