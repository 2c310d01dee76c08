/*
 * Pairs a row id with the column values to write to that row.
 */
package net.brasatix.recommender.data.repository;

import android.content.ContentValues;

public class IdAndValues {
    public long id;
    public ContentValues contentValues;
}
