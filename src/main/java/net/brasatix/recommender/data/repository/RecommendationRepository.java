/*
 * Stores and reads recommendation rows through a SqlBrite BriteDatabase. The caller does not run
 * writes itself: create, update, delete and deleteAll push a value into one of three
 * PublishSubjects. The constructor subscribes to these so that each write runs on the io
 * scheduler. Reads wrap a SqlBrite query observable in subscribeToQuery, which maps each result
 * and delivers it to the handler on the main thread. Delivery repeats after each change made
 * through this BriteDatabase to the recommendation table. close ends only the three write
 * subscriptions, and whoever holds a read subscription must end it.
 */
package net.brasatix.recommender.data.repository;

import android.content.ContentValues;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;
import com.squareup.sqlbrite.SqlBrite;

import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.event.DbSubscriptionRestartRequired;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.MissingBackpressureException;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class RecommendationRepository implements IRecommendationRepository
{
    protected BriteDatabase db;
    protected IEventBus eventBus;
    protected ILoggerFactory logger;

    /**
     * A PublishSubject hands values only to its current subscribers. Writes pushed after close, or
     * after a write subscription has ended with an error, are dropped without notice.
     */
    private final PublishSubject<ContentValues> createNeeded = PublishSubject.create();
    private final PublishSubject<IdAndValues> updateNeeded = PublishSubject.create();
    private final PublishSubject<String> deleteNeeded = PublishSubject.create();

    private Subscription createSubscription;
    private Subscription updateSubscription;
    private Subscription deleteSubscription;

    private Action1<Throwable> queryErrorHandler;

    @Inject
    public RecommendationRepository(
        ILoggerFactory logger,
        BriteDatabase db,
        IEventBus eventBus
    )
    {
        this.logger = logger;
        this.db = db;
        this.eventBus = eventBus;

        this.logger.getCurrentApplicationLogger().debug("RecommendationRepository - creating subscriptions");
        // observeOn moves each create onto an io worker, where creates run one at a time in the
        // order they were pushed. The three subjects use separate workers, so a create followed by
        // an update of the same row is not guaranteed to run in that order. If
        // _createRecommendation throws, the error handler logs it and the subscription ends, after
        // which no further create runs.
        createSubscription = createNeeded
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(
                        new Action1<ContentValues>() {
                            @Override
                            public void call(ContentValues model) {
                                _createRecommendation(model);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                logger.getCurrentApplicationLogger().error("Error creating a recommendation", throwable);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                logger.getCurrentApplicationLogger().debug("Create complete");
                            }
                        }
                );

        // Updates follow the same pattern as creates: they run in order on their own io worker,
        // and one failing update ends this subscription for all later updates.
        updateSubscription = updateNeeded
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(
                        new Action1<IdAndValues>() {
                            @Override
                            public void call(IdAndValues model) {
                                _updateRecommendation(model);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                logger.getCurrentApplicationLogger().error("Error updating a recommendation", throwable);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                logger.getCurrentApplicationLogger().debug("Update complete");
                            }
                        }
                );

        // Deletes follow the same pattern. A null id pushed by deleteAll reaches
        // _deleteRecommendation unchanged.
        deleteSubscription = deleteNeeded
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(
                        new Action1<String>() {
                            @Override
                            public void call(String id) {
                                _deleteRecommendation(id);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                logger.getCurrentApplicationLogger().error("Error deleting a recommendation", throwable);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                logger.getCurrentApplicationLogger().debug("Delete complete");
                            }
                        }
                );

        // Attached with doOnError to each query, this handler only logs. The error still travels
        // on to the subscriber's own error handler in subscribeToQuery.
        queryErrorHandler = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logger.getCurrentApplicationLogger().warn("Error on query", throwable);
            }
        };
    }

    @Override
    public void close() {
        logger.getCurrentApplicationLogger().debug("RecommendationRepository - unsubscribe");
        closeSubscription(createSubscription);
        closeSubscription(updateSubscription);
        closeSubscription(deleteSubscription);
    }

    private void closeSubscription(Subscription sub) {
        if (sub != null) {
            sub.unsubscribe();
        }
    }

    private void _createRecommendation(ContentValues model) {
        logger.getCurrentApplicationLogger().debug("RecommendationRepository Create");
        // Writing through BriteDatabase notifies every query created on the "recommendation"
        // table, so open reads run again and their handlers receive fresh lists.
        db.insert("recommendation", model);
    }

    private void _updateRecommendation(IdAndValues model) {
        logger.getCurrentApplicationLogger().debug("RecommendationRepository Update: {}", model.id);
        // Only the row whose _id equals the id turned to text is updated. An id that matches no
        // row changes nothing.
        db.update("recommendation", model.contentValues, "_id = ?", String.valueOf(model.id));
    }

    private void _deleteRecommendation(String id) {
        logger.getCurrentApplicationLogger().debug("RecommendationRepository Delete: {}", id);
        // A null id removes every row, so delete(null) from a caller has the same effect as
        // deleteAll.
        if (id == null) {
            db.delete("recommendation", null);
        }
        else {
            db.delete("recommendation", "_id = ?", id);
        }
    }

    @Override
    public void create(ContentValues model) {
        createNeeded.onNext(model);
    }

    @Override
    public void update(IdAndValues model) {
        updateNeeded.onNext(model);
    }

    @Override
    public void delete(String id) {
        deleteNeeded.onNext(id);
    }

    @Override
    public void deleteAll() {
        deleteNeeded.onNext(null);
    }

    /**
     * Builds each read. doOnError logs, then map turns each SqlBrite.Query into T with
     * mapFunction, which is where the rows are read. Results reach the action on the main thread.
     * The name only labels the read when an error is handled.
     */
    private <T> Subscription subscribeToQuery(final String name, Observable<SqlBrite.Query> observable, Func1<? super SqlBrite.Query, T> mapFunction, Action1<T> action)
    {
        return observable
                .doOnError(queryErrorHandler)
                .map(mapFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        subscriptionErrorHandler(name, t);
                    }
                });
    }

    /**
     * A MissingBackpressureException means table changes re-ran the query faster than results were
     * consumed, and the subscription has then ended. So a DbSubscriptionRestartRequired event
     * carrying the read's name is sent on the event bus for whoever must subscribe again. Any
     * other error is only logged.
     */
    private void subscriptionErrorHandler(String name, Throwable t) {
        if (t instanceof MissingBackpressureException ) {
            logger.getCurrentApplicationLogger().debug("STOP DOING SO MANY DB UPDATES QUICKLY - consider wrapping multiple updates in a transaction");
            eventBus.send(new DbSubscriptionRestartRequired(name));
        }
        else {
            logger.getCurrentApplicationLogger().warn("Error on subscription {} ", name, t);
        }
    }

    @Override
    public Subscription getById(String id, Action1<List<Recommendation>> handler) {
        // strftime('%s', updated) * 1000 turns the stored timestamp into epoch milliseconds. For
        // example, '1970-01-01 00:00:10' gives 10, which becomes 10000.
        return subscribeToQuery("getById",
                db.createQuery("recommendation", "SELECT * , (strftime('%s', updated) * 1000) AS updated FROM recommendation WHERE _id = ?  ORDER BY name ASC", id),
                Recommendation.MAP,
                handler);
    }

    @Override
    public Subscription getAll(Action1<List<Recommendation>> handler) {
        return subscribeToQuery("getAll",
                db.createQuery("recommendation", "SELECT * , (strftime('%s', updated) * 1000) AS updated FROM recommendation ORDER BY name ASC"),
                Recommendation.MAP,
                handler);
    }

    @Override
    public Subscription getByType(RecommendationType type, Action1<List<Recommendation>> handler) {
        // The type is bound as its string value, so rows match only when their type column holds
        // exactly that text.
        return subscribeToQuery("getByType",
                db.createQuery("recommendation", "SELECT * , (strftime('%s', updated) * 1000) AS updated FROM recommendation WHERE type = ?  ORDER BY name ASC", type.getValueAsString()),
                Recommendation.MAP,
                handler);
    }

    @Override
    public Subscription getByTypeWithFilter(RecommendationType type, IFilterCollection filter, Action1<List<Recommendation>> handler) {
        QueryObservable obs = null;
        // A null filter type makes this switch throw NullPointerException before any query is
        // built.
        switch (filter.getFilterType()) {
            case None:
                return getByType(type, handler);
            case Search:
                // The search text is bound as a parameter and wrapped in % on the SQL side, so
                // "ab" matches any name containing ab. A % or _ typed by the user still acts as a
                // LIKE wildcard.
                obs = db.createQuery("recommendation", "SELECT * , (strftime('%s', updated) * 1000) AS updated FROM recommendation WHERE type = ?  and name LIKE '%' || ? || '%'  ORDER BY name ASC", type.getValueAsString(), filter.getSearchFilter());
                break;
            case Category:
                // The --INSERT-- marker is replaced by the filter's placeholder text. The array
                // from getSelectedAsArray(type) must then supply one value per ? in order, and its
                // first element binds to type = ?.
                String sql = "SELECT * , (strftime('%s', updated) * 1000) AS updated FROM recommendation WHERE type = ?  and category IN ( --INSERT-- )  ORDER BY name ASC".replace("--INSERT--", filter.getSelectedAsParameterPlaceholder());
                obs = db.createQuery("recommendation", sql, filter.getSelectedAsArray(type));
                break;
            case CategoryAndSearch:
                String sqlAndSearch = "SELECT * , (strftime('%s', updated) * 1000) AS updated FROM recommendation WHERE type = ?  and name LIKE '%' || ? || '%' and category IN ( --INSERT-- )  ORDER BY name ASC".replace("--INSERT--", filter.getSelectedAsParameterPlaceholder());
                // Here the array's second element binds to the LIKE search and the remaining
                // elements bind to the category placeholders, because the search ? comes before IN
                // in the SQL.
                obs = db.createQuery("recommendation", sqlAndSearch, filter.getSelectedAsArray(type));
                break;
        }
        if (obs != null) {
            return subscribeToQuery("getByTypeWithFilter",
                    obs,
                    Recommendation.MAP,
                    handler);
        }
        else {
            // this should never happen
            return null;
        }
    }

    @Override
    public Subscription getCategories(Action1<List<String>> handler)
    {
        // DISTINCT with ORDER BY gives each category once in ascending order. A null category
        // appears as one entry and sorts first in SQLite.
        return subscribeToQuery("getCategories",
                db.createQuery("recommendation", "SELECT DISTINCT category FROM recommendation ORDER BY category ASC"),
                Recommendation.MAPCATEGORIES,
                handler);
    }

    @Override
    public Subscription getSources(Action1<List<String>> handler)
    {
        return subscribeToQuery("getSources",
                db.createQuery("recommendation", "SELECT DISTINCT source FROM recommendation ORDER BY source ASC"),
                Recommendation.MAPSOURCES,
                handler);
    }
}
