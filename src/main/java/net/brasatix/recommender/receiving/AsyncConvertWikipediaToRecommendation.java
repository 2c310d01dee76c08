/*
 * Builds a Recommendation from a Wikipedia page URL by taking the page title from the last path
 * segment, percent-decoding it and passing it to the query service. An inner handler receives the
 * service result and runs the converter with the original URL, then forwards the Recommendation to
 * the caller's handler; errors pass through unchanged. The service's Subscription is returned so
 * the caller can cancel the query.
 */
package net.brasatix.recommender.receiving;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

import javax.inject.Inject;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.rest.wikipedia.IQueryResultToRecommendationConverter;
import net.brasatix.recommender.rest.wikipedia.IQueryService;
import net.brasatix.recommender.rest.wikipedia.model.QueryResult;
import net.brasatix.recommender.tasks.ITaskErrorResult;
import net.brasatix.recommender.tasks.ITaskResultHandler;

import rx.Subscription;

public class AsyncConvertWikipediaToRecommendation implements IAsyncConvertUrlToRecommendation {

    private IQueryService queryWikipediaService;
    private IQueryResultToRecommendationConverter wikipediaConverter;

    @Inject
    public AsyncConvertWikipediaToRecommendation (
            IQueryService queryWikipediaService,
            IQueryResultToRecommendationConverter wikipediaConverter
    ) {
        this.queryWikipediaService = queryWikipediaService;
        this.wikipediaConverter = wikipediaConverter;
    }

    @Override
    public Subscription getFromAsyncService(final URL url, final ITaskResultHandler<Recommendation> handler)
    {
        String title = url.getPath();
        // Only the text after the last slash is kept: "/wiki/Dune" gives "Dune", while a path
        // ending in a slash, or an empty path, leaves an empty title.
        int titleIndex = title.lastIndexOf("/");
        if (titleIndex >= 0) {
            title = title.substring(titleIndex + 1);
        }
        // Browsers share some characters percent-encoded ("Bj%C3%B6rk", "Casablanca_%28film%29");
        // the query wants the title itself. A "+" in a path is a plus, not a space.
        try {
            // For "A+B" the replace yields "A%2BB", which decodes back to "A+B" instead of "A B".
            title = URLDecoder.decode(title.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // a stray "%": the title is kept as it is
        }
        return queryWikipediaService.getQueryResult(title, new ITaskResultHandler<QueryResult>() {
            @Override
            public void onSuccess(QueryResult queryResult) {
                Recommendation recommendation = wikipediaConverter.convert(url, queryResult);
                handler.onSuccess(recommendation);
            }

            @Override
            public void onError(ITaskErrorResult errorResult) {
                handler.onError(errorResult);
            }
        });
    }
}
