/*
 * Screen contract for the edit activity. It supplies the recommendation from its launch intent, a
 * nickname key and the type. It lets the presenter set the title, start intents with a request
 * code, and send an NFC message.
 */
package net.brasatix.recommender.presenter.editrecommendationactivity;

import android.content.Intent;
import android.nfc.NdefMessage;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;
import net.brasatix.recommender.presenter.IView;

/**
 * IEditRecommendationActivityView
 */
public interface IEditRecommendationActivityView extends IView
{
    Recommendation getRecommendationFromPassedIntent();
    String getNicknameKey();
    RecommendationType getRecommendationType();

    void setMainTitleTextId(int titleId);
    void startIntent(Intent intent, int code);
    void sendNfcMessage(NdefMessage msg);
}
