/*
 * Contract for resolving an Intent's URL into a Recommendation asynchronously, reporting to the
 * handler and returning a Subscription.
 */
package net.brasatix.recommender.receiving;

import android.content.Intent;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.tasks.ITaskResultHandler;

import rx.Subscription;

public interface IIntentUnpackerFromUrl {
    Subscription getRecommendationFromUrl(Intent intent, final ITaskResultHandler<Recommendation> handler);
}
