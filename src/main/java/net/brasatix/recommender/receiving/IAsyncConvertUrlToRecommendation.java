/*
 * Contract for turning a URL into a Recommendation asynchronously, with the outcome sent to the
 * handler and a Subscription returned.
 */
package net.brasatix.recommender.receiving;

import java.net.URL;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.tasks.ITaskResultHandler;

import rx.Subscription;

public interface IAsyncConvertUrlToRecommendation {
    Subscription getFromAsyncService(final URL url, final ITaskResultHandler<Recommendation> handler);
}
