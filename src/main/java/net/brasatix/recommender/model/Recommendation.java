/*
 * Models one recommendation and moves it in and out of three forms. The Parcel constructor and
 * writeToParcel must read and write fields in the same order. Jackson uses the getters and setters
 * and skips the derived title and subtitle. The MAP functions read cursor rows into objects, and
 * the Builder turns an object back into ContentValues. The copy constructor lets sharing code
 * change a copy without touching the original.
 */
package net.brasatix.recommender.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.brasatix.recommender.data.schema.RecommendationTable;
import net.brasatix.recommender.data.utility.DatabaseFieldConverter;

import rx.functions.Func1;

/**
 * One recommendation, as stored in the recommendation table. It travels between screens as a
 * Parcelable and in exports and shares as JSON. An id of -1 means it has not been stored yet.
 * Parcelable's own getStability is kept out of the JSON.
 */
@JsonIgnoreProperties({"stability"})
public class Recommendation implements Parcelable
{
    // The sentinel that callers compare with -1 to tell a new recommendation from a stored one.
    // MAP overwrites it with the row id.
    private long id = -1;
    // New objects default to the user's own recommendations list.
    private RecommendationType type = RecommendationType.RECOMMENDATION;
    private String name;
    private String by;
    private String category;
    // May be null. The parcel code writes a flag for that case, and the Builder leaves the column
    // out.
    private Calendar updated;
    private String notes;
    private String uri;
    private String source;

    public Recommendation()
    {
    }

    /**
     * Copies every field; the updated time is cloned so the copy can be changed on its own.
     */
    public Recommendation(Recommendation other)
    {
        this.id = other.id;
        this.type = other.type;
        this.name = other.name;
        this.by = other.by;
        this.category = other.category;
        // Calendar is mutable, so it is cloned. The strings are immutable and can be shared.
        this.updated = other.updated == null ? null : (Calendar) other.updated.clone();
        this.notes = other.notes;
        this.uri = other.uri;
        this.source = other.source;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public RecommendationType getType()
    {
        return type;
    }

    public void setType(RecommendationType type)
    {
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getBy()
    {
        return by;
    }

    public void setBy(String by)
    {
        this.by = by;
    }

    public String getCategory()
    {
        return category;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    public Calendar getUpdated()
    {
        return updated;
    }

    public void setUpdated(Calendar updated)
    {
        this.updated = updated;
    }

    public String getNotes()
    {
        return notes;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public String getUri()
    {
        return uri;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    /**
     * The name, followed by " by " and the author when there is one.
     */
    @JsonIgnore
    public String getTitle()
    {
        // Example: name "Soup" with by "Mum" gives "Soup by Mum"; with by "" it gives just "Soup".
        if (by == null || by.length() == 0) {
            return name;
        }
        return name + " by " + by;
    }

    /**
     * The category, followed by " from " and the source when there is one.
     */
    @JsonIgnore
    public String getSubTitle()
    {
        // Example: category "Books" with source "club" gives "Books from club". A null category
        // and no source give "".
        String text = category == null ? "" : category;
        if (source == null || source.length() == 0) {
            return text;
        }
        return text + " from " + source;
    }

    @Override
    public String toString()
    {
        // The string form is the title only, so category, source and notes never appear in it.
        return getTitle();
    }

    // -------- Parcelable --------

    protected Recommendation(Parcel in)
    {
        // Reads in exactly the order writeToParcel writes: id, type, name, by, category, flag,
        // optional millis, notes, uri, source. A change on one side must be mirrored on the other.
        id = in.readLong();
        // RecommendationType's class loader is passed so its CREATOR can be found when the parcel
        // is read.
        type = in.readParcelable(RecommendationType.class.getClassLoader());
        name = in.readString();
        by = in.readString();
        category = in.readString();
        // A zero flag means updated was null and no long follows. Otherwise the next long is epoch
        // milliseconds, restored into a Calendar in the default time zone rather than the sender's
        // zone.
        if (in.readByte() != 0) {
            updated = Calendar.getInstance();
            updated.setTimeInMillis(in.readLong());
        }
        notes = in.readString();
        uri = in.readString();
        source = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(id);
        dest.writeParcelable(type, flags);
        dest.writeString(name);
        dest.writeString(by);
        dest.writeString(category);
        // The flag is written before the optional long, so the reader knows whether to consume
        // one.
        dest.writeByte((byte) (updated == null ? 0 : 1));
        if (updated != null) {
            dest.writeLong(updated.getTimeInMillis());
        }
        dest.writeString(notes);
        dest.writeString(uri);
        dest.writeString(source);
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    // Parcelable requires a public static field named CREATOR to rebuild objects and arrays.
    public static final Parcelable.Creator<Recommendation> CREATOR = new Parcelable.Creator<Recommendation>()
    {
        @Override
        public Recommendation createFromParcel(Parcel in)
        {
            return new Recommendation(in);
        }

        @Override
        public Recommendation[] newArray(int size)
        {
            return new Recommendation[size];
        }
    };

    // -------- mapping query results --------

    /**
     * Reads every row of a list query. The updated column must hold epoch milliseconds, as the
     * list queries' strftime * 1000 gives.
     */
    public static final Func1<SqlBrite.Query, List<Recommendation>> MAP = new Func1<SqlBrite.Query, List<Recommendation>>()
    {
        @Override
        public List<Recommendation> call(SqlBrite.Query query)
        {
            List<Recommendation> result = new ArrayList<>();
            // run() can return null, and then an empty list is returned instead of throwing.
            Cursor cursor = query.run();
            if (cursor == null) {
                return result;
            }
            // The finally block closes the cursor even if a converter throws part way through the
            // rows.
            try {
                while (cursor.moveToNext()) {
                    Recommendation recommendation = new Recommendation();
                    recommendation.id = DatabaseFieldConverter.getLong(cursor, RecommendationTable.COLUMN_ID);
                    // An unknown stored value reads as RECOMMENDATION, through fromValue.
                    recommendation.type = RecommendationType.fromValue(DatabaseFieldConverter.getInt(cursor, RecommendationTable.COLUMN_TYPE));
                    recommendation.name = DatabaseFieldConverter.getString(cursor, RecommendationTable.COLUMN_NAME);
                    recommendation.by = DatabaseFieldConverter.getString(cursor, RecommendationTable.COLUMN_BY);
                    recommendation.category = DatabaseFieldConverter.getString(cursor, RecommendationTable.COLUMN_CATEGORY);
                    recommendation.updated = DatabaseFieldConverter.getCalendar(cursor, RecommendationTable.COLUMN_UPDATED);
                    recommendation.notes = DatabaseFieldConverter.getString(cursor, RecommendationTable.COLUMN_NOTES);
                    recommendation.uri = DatabaseFieldConverter.getString(cursor, RecommendationTable.COLUMN_URI);
                    recommendation.source = DatabaseFieldConverter.getString(cursor, RecommendationTable.COLUMN_SOURCE);
                    result.add(recommendation);
                }
            }
            finally {
                cursor.close();
            }
            return result;
        }
    };

    // One entry per row, in row order. Any distinct or sorted result has to come from the query
    // itself.
    public static final Func1<SqlBrite.Query, List<String>> MAPCATEGORIES = new Func1<SqlBrite.Query, List<String>>()
    {
        @Override
        public List<String> call(SqlBrite.Query query)
        {
            return mapColumn(query, RecommendationTable.COLUMN_CATEGORY);
        }
    };

    public static final Func1<SqlBrite.Query, List<String>> MAPSOURCES = new Func1<SqlBrite.Query, List<String>>()
    {
        @Override
        public List<String> call(SqlBrite.Query query)
        {
            return mapColumn(query, RecommendationTable.COLUMN_SOURCE);
        }
    };

    // Shared by both column mappers, with the same null-cursor and close rules as MAP.
    private static List<String> mapColumn(SqlBrite.Query query, String columnName)
    {
        List<String> result = new ArrayList<>();
        Cursor cursor = query.run();
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                result.add(DatabaseFieldConverter.getString(cursor, columnName));
            }
        }
        finally {
            cursor.close();
        }
        return result;
    }

    // -------- building rows --------

    /**
     * Builds the ContentValues for an insert or update. The id is never included: inserts get a
     * new id and updates name the row separately. A null value is left out, so an insert takes the
     * column's default and an update keeps the stored value.
     */
    public static final class Builder
    {
        /**
         * build() returns this same instance, so calls made after build still change values the
         * caller already holds.
         */
        private final ContentValues values = new ContentValues();

        /**
         * The id is never copied and the current time is never stamped here; call updated() after
         * this to stamp it. The null check keeps a null Calendar away from the converter.
         */
        public Builder fromRecommendation(Recommendation recommendation)
        {
            type(recommendation.getType());
            name(recommendation.getName());
            by(recommendation.getBy());
            category(recommendation.getCategory());
            notes(recommendation.getNotes());
            uri(recommendation.getUri());
            source(recommendation.getSource());
            if (recommendation.getUpdated() != null) {
                updated(recommendation.getUpdated());
            }
            return this;
        }

        public Builder type(RecommendationType type)
        {
            // Unlike the string setters there is no null check, so the type must not be null.
            values.put(RecommendationTable.COLUMN_TYPE, type.getValue());
            return this;
        }

        public Builder name(String name)
        {
            return putString(RecommendationTable.COLUMN_NAME, name);
        }

        public Builder by(String by)
        {
            return putString(RecommendationTable.COLUMN_BY, by);
        }

        public Builder category(String category)
        {
            return putString(RecommendationTable.COLUMN_CATEGORY, category);
        }

        public Builder notes(String notes)
        {
            return putString(RecommendationTable.COLUMN_NOTES, notes);
        }

        public Builder uri(String uri)
        {
            return putString(RecommendationTable.COLUMN_URI, uri);
        }

        public Builder source(String source)
        {
            return putString(RecommendationTable.COLUMN_SOURCE, source);
        }

        /**
         * Stamps the row with the current time.
         */
        public Builder updated()
        {
            // Calendar.getInstance() gives the current time in the default time zone.
            return updated(Calendar.getInstance());
        }

        public Builder updated(Calendar updated)
        {
            return putString(RecommendationTable.COLUMN_UPDATED, DatabaseFieldConverter.convertCalendarTimeToDbString(updated));
        }

        public ContentValues build()
        {
            return values;
        }

        private Builder putString(String column, String value)
        {
            // Only null is skipped; an empty string is stored as "". Example: name("") puts an
            // empty name, while name(null) puts nothing.
            if (value != null) {
                values.put(column, value);
            }
            return this;
        }
    }
}
