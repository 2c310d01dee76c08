/*
 * Actions a recommendation list offers: filtering what it shows, and sharing, beaming, moving or
 * deleting the selected items.
 */
package net.brasatix.recommender.presenter.listrecommendations;

import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.presenter.IPresenter;

public interface IListRecommendationsPresenter extends IPresenter<IListRecommendationsView> {
    void setFilter(IFilterCollection filters);

    void shareRecommendations();
    void beamRecommendations();
    void moveRecommendations();
    void deleteRecommendations();
}
