/*
 * Presenter contract for receiving a shared recommendation; the view passes the incoming Intent to
 * unpackIntent to have it decoded.
 */
package net.brasatix.recommender.presenter.sharereceiverecommendationactivity;

import android.content.Intent;

import net.brasatix.recommender.presenter.IPresenter;

public interface IShareReceiveRecommendationActivityPresenter extends IPresenter<IShareReceiveRecommendationActivityView> {
    void unpackIntent(Intent intent);
}
