/*
 * Dagger factory for SelectRecommendationPresenter. Each get() calls the no-argument constructor,
 * so every call returns a new instance, and then passes that object through the stored members
 * injector.
 */
package net.brasatix.recommender.presenter.selectrecommendation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SelectRecommendationPresenter_Factory implements Factory<SelectRecommendationPresenter> {
  private final MembersInjector<SelectRecommendationPresenter> selectRecommendationPresenterMembersInjector;

  public SelectRecommendationPresenter_Factory(
      MembersInjector<SelectRecommendationPresenter> selectRecommendationPresenterMembersInjector) {
    this.selectRecommendationPresenterMembersInjector = selectRecommendationPresenterMembersInjector;
  }

  @Override
  public SelectRecommendationPresenter get() {
    // Construction comes first and the members injector runs second, so any injected fields are
    // set before the caller receives the presenter.
    return MembersInjectors.injectMembers(
        selectRecommendationPresenterMembersInjector, new SelectRecommendationPresenter());
  }

  public static Factory<SelectRecommendationPresenter> create(
      MembersInjector<SelectRecommendationPresenter> selectRecommendationPresenterMembersInjector) {
    return new SelectRecommendationPresenter_Factory(selectRecommendationPresenterMembersInjector);
  }
}
