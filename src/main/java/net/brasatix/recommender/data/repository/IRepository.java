/*
 * Generic repository contract. Writes go by ContentValues, by id or to all rows, and reads by id
 * or of all rows deliver lists of Recommendation to a handler through a Subscription.
 */
package net.brasatix.recommender.data.repository;

import android.content.ContentValues;

import java.util.List;

import net.brasatix.recommender.model.Recommendation;

import rx.Subscription;
import rx.functions.Action1;

public interface IRepository<T> {

    void close();
    void create(ContentValues model);
    void update(IdAndValues model);
    void delete(String id);
    void deleteAll();
    Subscription getById(String id, Action1<List<Recommendation>> handler);
    Subscription getAll(Action1<List<Recommendation>> handler);
}
