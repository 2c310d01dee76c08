/*
 * Presenter contract for the recommendation selection screen; it adds nothing to IPresenter beyond
 * binding the view type.
 */
package net.brasatix.recommender.presenter.selectrecommendation;

import net.brasatix.recommender.presenter.IPresenter;

public interface ISelectRecommendationPresenter extends IPresenter<ISelectRecommendationView> {

}
