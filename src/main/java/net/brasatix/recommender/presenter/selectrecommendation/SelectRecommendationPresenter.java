/*
 * Presenter for the selection screen with no dependencies or logic of its own; the empty @Inject
 * constructor lets Dagger create it.
 */
package net.brasatix.recommender.presenter.selectrecommendation;

import javax.inject.Inject;

import net.brasatix.recommender.presenter.BasePresenter;

public class SelectRecommendationPresenter extends BasePresenter<ISelectRecommendationView> implements ISelectRecommendationPresenter {
    @Inject
    public SelectRecommendationPresenter() {
    }
}
