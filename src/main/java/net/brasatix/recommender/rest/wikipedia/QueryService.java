/*
 * Fetches a plain-text extract of one article from the Wikipedia API and hands the parsed
 * QueryResult to a caller-supplied handler. query builds a Retrofit client over IWikipediaService
 * and returns the request as an Observable. getQueryResult subscribes to it, running the request
 * on the RxJava io scheduler and delivering callbacks on the Android main thread. A result goes to
 * the handler's onSuccess. A failure is logged with the title and replaced by a fixed
 * TaskErrorResult passed to onError.
 */
package net.brasatix.recommender.rest.wikipedia;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.rest.wikipedia.model.QueryResult;
import net.brasatix.recommender.tasks.ITaskResultHandler;
import net.brasatix.recommender.tasks.TaskErrorResult;

import retrofit.RestAdapter;
import retrofit.converter.Converter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QueryService implements IQueryService {

    /**
     * Default base URL; setting the system property wikipedia.endpoint replaces it, and the
     * property is read again on every query.
     */
    private static String ENDPOINT = "https://en.wikipedia.org/";

    private ILoggerFactory logger;
    private ObjectMapper objectMapper;
    private Converter jacksonConverter;

    @Inject
    public QueryService(ILoggerFactory logger, ObjectMapper objectMapper, Converter jacksonConverter) {
        this.logger = logger;
        this.objectMapper = objectMapper;
        this.jacksonConverter = jacksonConverter;
    }

    /**
     * A new RestAdapter is built on each call with the injected Jackson converter, then the
     * request asks for extracts of at most 500 characters in plain text and JSON format.
     */
    private Observable<QueryResult> query(String title) {
        RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint(System.getProperty("wikipedia.endpoint", ENDPOINT))
            .setConverter(jacksonConverter)
            .build();

        IWikipediaService service = restAdapter.create(IWikipediaService.class);

        return service.action("query", "extracts", "json", 500, 1, title);
    }

    /**
     * Unsubscribing the returned Subscription stops any later callback from reaching the handler.
     */
    @Override
    public Subscription getQueryResult(final String title, final ITaskResultHandler<QueryResult> handler) {
        return query(title)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<QueryResult>() {
                @Override
                public void onCompleted() {
                    // do nothing
                }

                @Override
                public void onError(Throwable e) {
                    logger.getCurrentApplicationLogger().warn("wikipedia error from {}", title, e);
                    // The handler receives only the fixed code INTENT_UNPACK_BAD_WIKIPEDIA_READ, not the
                    // underlying exception.
                    handler.onError(new TaskErrorResult(TaskErrorResult.INTENT_UNPACK_BAD_WIKIPEDIA_READ));
                }

                @Override
                public void onNext(QueryResult queryResult) {
                    // The parsed result is forwarded unchanged; turning it into a Recommendation
                    // is not done in this class.
                    logger.getCurrentApplicationLogger().debug("wikipedia query onNext from {}", title);
                    handler.onSuccess(queryResult);
                }
        });
    }
}
