/*
 * Turns an incoming share Intent into a Recommendation and shows it, or reports the failure and
 * ends the view. unpackIntent asks the content-type finder what the intent carries. URL content
 * goes to the URL unpacker with a result handler while progress is shown, and the returned Rx
 * Subscription is kept. Text content is unpacked directly, and any other type ends the view with a
 * message. onDestroy unsubscribes the kept subscription when the view goes away.
 */
package net.brasatix.recommender.presenter.sharereceiverecommendationactivity;

import android.content.Intent;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.presenter.BasePresenter;
import net.brasatix.recommender.receiving.IIntentContentTypeFinder;
import net.brasatix.recommender.receiving.IIntentUnpackerFromText;
import net.brasatix.recommender.receiving.IIntentUnpackerFromUrl;
import net.brasatix.recommender.tasks.ITaskErrorResult;
import net.brasatix.recommender.tasks.ITaskResultHandler;

import rx.Subscription;

public class ShareReceiveRecommendationActivityPresenter extends BasePresenter<IShareReceiveRecommendationActivityView> implements IShareReceiveRecommendationActivityPresenter {

    private IIntentContentTypeFinder intentTypeFinder;
    private IIntentUnpackerFromUrl unpackerFromUrl;
    private IIntentUnpackerFromText unpackerFromText;

    private ILoggerFactory logger;
    /**
     * Null until a URL unpack starts and null again after onDestroy; the text and unknown-type
     * paths never set it.
     */
    private Subscription subscription;

    @Inject
    public ShareReceiveRecommendationActivityPresenter(ILoggerFactory logger,
                                                       IIntentContentTypeFinder intentTypeFinder,
                                                       IIntentUnpackerFromUrl unpackerFromUrl,
                                                       IIntentUnpackerFromText unpackerFromText) {
        this.logger = logger;
        this.intentTypeFinder = intentTypeFinder;
        this.unpackerFromUrl = unpackerFromUrl;
        this.unpackerFromText = unpackerFromText;
    }

    /**
     * The null check covers the paths that never started a URL unpack; clearing the field
     * afterwards makes a repeated onDestroy do nothing.
     */
    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    private void unpackFromUrlAsync(Intent intent) {
        // Progress is shown before the request starts, so both callbacks hide it first; otherwise
        // the indicator would stay on screen once the result arrives.
        view.showProgress(R.string.progress_unpacking_intent);
        subscription = unpackerFromUrl.getRecommendationFromUrl(intent, new ITaskResultHandler<Recommendation>() {
            @Override
            public void onSuccess(Recommendation recommendation) {
                view.hideProgress();
                view.showRecommendation(recommendation);
            }

            @Override
            public void onError(ITaskErrorResult result) {
                view.hideProgress();
                view.showErrorMessage(result);
                view.end();
            }
        });
    }

    @Override
    public void unpackIntent(Intent intent) {
        // what sort
        switch (intentTypeFinder.getTypeOfContent(intent)) {
            case Url: {
                unpackFromUrlAsync(intent);
                break;
            }
            case Text: {
                // Text unpacking returns its result directly; null means the shared text could not
                // be turned into a recommendation.
                Recommendation rec = unpackerFromText.getRecommendationFromText(intent);
                if (rec != null) {
                    view.showRecommendation(rec);
                } else {
                    view.showMessage(R.string.error_bad_share_receive);
                    view.end();
                }
                break;
            }
            // Any content type other than Url or Text ends the view with a message instead of
            // trying to unpack it.
            default: {
                view.showMessage(R.string.unknown_intent_type);
                view.end();
            }
        }
    }
}
