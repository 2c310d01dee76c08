package net.brasatix.recommender.rest.wikipedia;

import java.net.URL;

import javax.inject.Inject;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.rest.wikipedia.model.Page;
import net.brasatix.recommender.rest.wikipedia.model.QueryResult;

/**
 * Makes a recommendation from the first page of a query result: the page title as name, the
 * extract as notes and the shared link as uri.
 */
public class QueryResultToRecommendationConverter implements IQueryResultToRecommendationConverter {

    private ILoggerFactory logger;

    @Inject
    public QueryResultToRecommendationConverter(ILoggerFactory logger) {
        this.logger = logger;
    }

    @Override
    public Recommendation convert(URL uri, QueryResult queryResult) {
        // The link is set before any check, so every return keeps it; a null uri throws here.
        Recommendation recommendation = new Recommendation();
        recommendation.setUri(uri.toString());

        // A reply without pages still gives a recommendation holding the link.
        if (queryResult == null || queryResult.getQuery() == null
                || queryResult.getQuery().getPages() == null
                || queryResult.getQuery().getPages().isEmpty()) {
            logger.getCurrentApplicationLogger().warn("wikipedia query has no pages for {}", uri);
            return recommendation;
        }

        // One title is asked for, so there is one page; a missing page has no extract and
        // leaves the notes empty.
        Page page = queryResult.getQuery().getPages().values().iterator().next();
        // With several pages, the page used depends on the map's iteration order. A missing page
        // still has a title, so the name is set.
        recommendation.setName(page.getTitle());
        recommendation.setNotes(page.getExtract());
        return recommendation;
    }
}
