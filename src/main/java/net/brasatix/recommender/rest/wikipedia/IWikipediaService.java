/*
 * Describes one Retrofit GET to the MediaWiki api.php path: each argument becomes a query
 * parameter, and the JSON reply is parsed into a QueryResult emitted by an Observable.
 */
package net.brasatix.recommender.rest.wikipedia;

import net.brasatix.recommender.rest.wikipedia.model.QueryResult;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface IWikipediaService
{
    /**
     * The trailing comments give the fixed values QueryService passes; only titles varies between
     * calls.
     */
    @GET("/w/api.php")
    Observable<QueryResult> action(
            @Query("action") String action, // "query",
            @Query("prop") String property,  // "extracts",
            @Query("format") String format,  // "json",
            @Query("exchars") int exchars,  // 500,
            @Query("explaintext") int explaintext, // 1,
            @Query("titles") String title
    );
}
