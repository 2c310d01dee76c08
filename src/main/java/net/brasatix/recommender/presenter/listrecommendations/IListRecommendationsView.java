/*
 * What the list presenter needs from its screen: showing results and the empty-state text,
 * reporting the shown type, the selection and the nickname preference key, and launching share
 * intents or NFC messages.
 */
package net.brasatix.recommender.presenter.listrecommendations;

import android.content.Intent;
import android.nfc.NdefMessage;

import java.util.List;

import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;
import net.brasatix.recommender.presenter.IView;

public interface IListRecommendationsView extends IView {
    void setNonFilteredEmptyText();
    void setFilteredEmptyText();
    void setRecommendations(List<Recommendation> recommendations);
    /**
     * ListRecommendationsPresenter sets the source or type on the returned objects before sharing
     * or saving them.
     */
    List<Recommendation> copySelectedRecommendations();
    void startIntent(Intent intent, int resource);
    void sendNfcMessage(NdefMessage message);
    RecommendationType getRecommendationType();
    String getNicknameKey();
    int getItemCount();
    void setFilter(IFilterCollection filters);
}
