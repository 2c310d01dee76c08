/*
 * Contract for the import screen's presenter: it turns an incoming intent into recommendations,
 * then stores them.
 */
package net.brasatix.recommender.presenter.importrecommendationactivity;

import android.content.ContentResolver;
import android.content.Intent;

import java.util.List;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.presenter.IPresenter;

public interface IImportRecommendationActivityPresenter extends IPresenter<IImportRecommendationActivityView> {
    /**
     * Returns the recommendations parsed from the intent. importRecommendations takes such a list,
     * so callers unpack first and import second.
     */
    List<Recommendation> unpackIntent(Intent intent, ContentResolver contentResolver);

    void importRecommendations(List<Recommendation> recommendations);
}
