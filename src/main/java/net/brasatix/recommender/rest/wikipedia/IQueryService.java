/*
 * Starts an asynchronous lookup by article title and reports the QueryResult to the handler; the
 * returned Subscription lets the caller stop delivery.
 */
package net.brasatix.recommender.rest.wikipedia;

import net.brasatix.recommender.rest.wikipedia.model.QueryResult;
import net.brasatix.recommender.tasks.ITaskResultHandler;

import rx.Subscription;

public interface IQueryService {
    Subscription getQueryResult(String title, ITaskResultHandler<QueryResult> taskHandler);
}
