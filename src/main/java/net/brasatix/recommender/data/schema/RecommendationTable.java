/*
 * Holds the SQLite schema, SQL text and lifecycle steps for the recommendation table, all as
 * static members with no instance state. onCreate builds the table from DATABASE_CREATE, onUpgrade
 * reshapes an older table to match it, and onInitialiseData seeds six fixed rows. The list queries
 * are plain strings that a caller runs with bound arguments. The two category-filter queries carry
 * the INSERT_POINT marker, which the caller must replace before running them. Each list query
 * returns updated as epoch milliseconds, so DatabaseFieldConverter.getCalendar can turn it
 * straight into a Date.
 */
package net.brasatix.recommender.data.schema;

import android.database.sqlite.SQLiteDatabase;

import net.brasatix.recommender.data.RecommenderDatabaseHelper;
import net.brasatix.recommender.logging.ILoggerFactory;

public class RecommendationTable
{
    public static final String TABLE_RECOMMENDATION = "recommendation";
    /**
     * Used only as a temporary name while onUpgrade rebuilds the table. The upgrade drops it again
     * before it finishes.
     */
    public static final String TABLE_RECOMMENDATION_BACKUP = "recommendation_backup";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_BY = "by";
    public static final String COLUMN_CATEGORY = "category";
    public static final String COLUMN_UPDATED = "updated";
    public static final String COLUMN_NOTES = "notes";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_SOURCE = "source";

    /**
     * Column order matters here. The upgrade copies rows back with a positional INSERT ... SELECT,
     * so these nine columns must stay in the order that copy lists them. updated defaults to
     * CURRENT_TIMESTAMP, which SQLite stores as UTC text such as '2000-01-01 00:00:00'.
     */
    private static final String DATABASE_CREATE = "create table "
        + TABLE_RECOMMENDATION 
        + "("
        + COLUMN_ID + " integer primary key autoincrement, "
        + COLUMN_TYPE + " integer not null, "
        + COLUMN_NAME + " varchar(255) not null, "
        + COLUMN_BY + " varchar(255) not null default '', "
        + COLUMN_CATEGORY + " varchar(255) not null default '', "
        + COLUMN_UPDATED + " DATETIME DEFAULT CURRENT_TIMESTAMP,"
        + COLUMN_NOTES + " varchar(255) not null default '', "
        + COLUMN_URI + " varchar(255) not null default '', "
        + COLUMN_SOURCE + " varchar(255) not null default '' "
        + ");";

    // -------- queries for this table --------

    public static final String LIST_RECOMMENDATIONS =
        "SELECT * , (strftime('%s', " +
        RecommendationTable.COLUMN_UPDATED +
        ") * 1000) AS " +
        RecommendationTable.COLUMN_UPDATED +
        " FROM " + RecommendationTable.TABLE_RECOMMENDATION + " ORDER BY " + RecommendationTable.COLUMN_NAME + " ASC";
    
    /**
     * Adds a computed updated column to SELECT *. strftime('%s') turns the stored UTC text into
     * whole seconds, and * 1000 gives milliseconds: '2000-01-01 00:00:00' becomes 946684800 and
     * then 946684800000. Bind one argument, the type, which is compared with the integer type
     * column.
     */
    public static final String LIST_RECOMMENDATIONS_BY_TYPE_QUERY =
        "SELECT * , (strftime('%s', " +
        RecommendationTable.COLUMN_UPDATED +
        ") * 1000) AS " +
        RecommendationTable.COLUMN_UPDATED +
        " FROM " + RecommendationTable.TABLE_RECOMMENDATION + " WHERE " + RecommendationTable.COLUMN_TYPE + " = ? " + 
        " ORDER BY " + RecommendationTable.COLUMN_NAME + " ASC";

    /**
     * Matches on the primary key, so it yields at most one row and the ORDER BY has no effect on
     * the result.
     */
    public static final String LIST_RECOMMENDATIONS_BY_ID_QUERY =
        "SELECT * , (strftime('%s', " +
        RecommendationTable.COLUMN_UPDATED +
        ") * 1000) AS " +
        RecommendationTable.COLUMN_UPDATED +
        " FROM " + RecommendationTable.TABLE_RECOMMENDATION + " WHERE " + RecommendationTable.COLUMN_ID + " = ? " +
        " ORDER BY " + RecommendationTable.COLUMN_NAME + " ASC";

    /**
     * Binds two arguments in order: the type, then the search text. The text is wrapped in % on
     * both sides, so it matches anywhere in name; for example 'ab' matches 'Cabin'. A % or _
     * inside the text also acts as a wildcard, and SQLite's LIKE ignores ASCII case by default.
     */
    public static final String LIST_RECOMMENDATIONS_BY_TYPE_WITH_SEARCH_QUERY =
        "SELECT * , (strftime('%s', " +
        RecommendationTable.COLUMN_UPDATED +
        ") * 1000) AS " +
        RecommendationTable.COLUMN_UPDATED +
        " FROM " + RecommendationTable.TABLE_RECOMMENDATION + " WHERE " + RecommendationTable.COLUMN_TYPE + " = ? " + 
        " and " + RecommendationTable.COLUMN_NAME + " LIKE '%' || ? || '%' " +
        " ORDER BY " + RecommendationTable.COLUMN_NAME + " ASC";

    /**
     * INSERT_POINT sits inside IN ( ), and the caller must replace it with the category list, such
     * as '?, ?' with matching bound values, before running. If it is left in place, its leading --
     * starts an SQL comment that hides the closing parenthesis and the ORDER BY, so the statement
     * will not parse.
     */
    public static final String LIST_RECOMMENDATIONS_BY_TYPE_WITH_CATEGORY_FILTER_QUERY =
        "SELECT * , (strftime('%s', " +
        RecommendationTable.COLUMN_UPDATED +
        ") * 1000) AS " +
        RecommendationTable.COLUMN_UPDATED +
        " FROM " + RecommendationTable.TABLE_RECOMMENDATION + " WHERE " + RecommendationTable.COLUMN_TYPE + " = ? " + 
        " and " + RecommendationTable.COLUMN_CATEGORY + " IN ( " + 
        RecommendationTable.INSERT_POINT + 
        " ) " + 
        " ORDER BY " + RecommendationTable.COLUMN_NAME + " ASC";

    /**
     * Bind order is the type, then the search text, then any values put in place of INSERT_POINT,
     * because ? markers are numbered from left to right.
     */
    public static final String LIST_RECOMMENDATIONS_BY_TYPE_WITH_CATEGORY_FILTER_AND_SEARCH_QUERY =
        "SELECT * , (strftime('%s', " +
        RecommendationTable.COLUMN_UPDATED +
        ") * 1000) AS " +
        RecommendationTable.COLUMN_UPDATED +
        " FROM " + RecommendationTable.TABLE_RECOMMENDATION + " WHERE " + RecommendationTable.COLUMN_TYPE + " = ? " + 
        " and " + RecommendationTable.COLUMN_NAME + " LIKE '%' || ? || '%' " +
        " and " + RecommendationTable.COLUMN_CATEGORY + " IN ( " + 
        RecommendationTable.INSERT_POINT + 
        " ) " + 
        " ORDER BY " + RecommendationTable.COLUMN_NAME + " ASC";
    
    /**
     * Lists each category once, sorted. Rows left at the default add an empty-string entry, which
     * sorts first.
     */
    public static final String LIST_RECOMMENDATION_CATEGORIES =
        "SELECT DISTINCT " +
        RecommendationTable.COLUMN_CATEGORY + 
        " FROM " + RecommendationTable.TABLE_RECOMMENDATION + " ORDER BY " + RecommendationTable.COLUMN_CATEGORY + " ASC";

    /**
     * Lists each source once, sorted. Every row seeded by onInitialiseData shares the same source
     * value.
     */
    public static final String LIST_RECOMMENDATION_SOURCES =
        "SELECT DISTINCT " +
        RecommendationTable.COLUMN_SOURCE +
        " FROM " + RecommendationTable.TABLE_RECOMMENDATION + " ORDER BY " + RecommendationTable.COLUMN_SOURCE + " ASC";

    /**
     * A compile-time constant, so the queries above that name it through the class get its text
     * inlined rather than null, even though it is declared after them.
     */
    public static final String INSERT_POINT = "--INSERT--";

    /**
     * Creates the schema only. Seeding is a separate call to onInitialiseData.
     */
    public static void onCreate(SQLiteDatabase database) 
    {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Takes at most one of two paths, chosen by the helper's version checks. newVersion is only
     * passed on to those checks, and loggerFactory is used just for debug lines.
     */
    public static void onUpgrade(
        SQLiteDatabase database,
        int oldVersion,
        int newVersion,
        ILoggerFactory loggerFactory) 
    {
        if (RecommenderDatabaseHelper.isSchemaUpgradeThroughVersion(oldVersion, newVersion, 3))
        {
            // we need to add the needed defaults
            // the syntax of SQLite is pretty limited - the only option is to do this
            loggerFactory.getCurrentApplicationLogger().debug("adding default values to the recommendation table");
            // Every step runs in one transaction. If any execSQL throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back, so the rename is undone and the original
            // table is left as it was.
            database.beginTransaction();
            try
            {
                // Renaming frees the table name so DATABASE_CREATE can make a fresh table with the
                // NOT NULL DEFAULT '' rules. SQLite's ALTER TABLE cannot add those rules to
                // existing columns.
                database.execSQL("ALTER TABLE " + TABLE_RECOMMENDATION +
                    " RENAME TO " + TABLE_RECOMMENDATION_BACKUP + ";");
                
                // Nulls must become '' before the copy. Otherwise the INSERT into the new NOT NULL
                // columns would fail and roll the whole upgrade back.
                database.execSQL("UPDATE " + TABLE_RECOMMENDATION_BACKUP + " SET " +
                    RecommendationTable.COLUMN_BY + " = '' where " + RecommendationTable.COLUMN_BY + " is null;");
                
                database.execSQL("UPDATE " + TABLE_RECOMMENDATION_BACKUP + " SET " +
                    RecommendationTable.COLUMN_CATEGORY + " = '' where " + RecommendationTable.COLUMN_CATEGORY + " is null;");
                
                database.execSQL("UPDATE " + TABLE_RECOMMENDATION_BACKUP + " SET " + 
                    RecommendationTable.COLUMN_NOTES + " = '' where " + RecommendationTable.COLUMN_NOTES + " is null;");
                
                database.execSQL("UPDATE " + TABLE_RECOMMENDATION_BACKUP + " SET " +
                    RecommendationTable.COLUMN_URI + " = '' where " + RecommendationTable.COLUMN_URI+ " is null;");
                
                // recreate the main table
                database.execSQL(DATABASE_CREATE);
                
                // Copies by position: the selected values fill the new table's columns in
                // declaration order, and a literal '' fills source. Copying _id keeps every row's
                // existing id.
                database.execSQL("INSERT INTO " + RecommendationTable.TABLE_RECOMMENDATION + " " + 
                    "SELECT " + 
                    RecommendationTable.COLUMN_ID + "," + 
                    RecommendationTable.COLUMN_TYPE + "," + 
                    RecommendationTable.COLUMN_NAME + "," + 
                    RecommendationTable.COLUMN_BY + "," + 
                    RecommendationTable.COLUMN_CATEGORY + "," + 
                    RecommendationTable.COLUMN_UPDATED + "," + 
                    RecommendationTable.COLUMN_NOTES + "," + 
                    RecommendationTable.COLUMN_URI + ", '' from " + 
                    RecommendationTable.TABLE_RECOMMENDATION_BACKUP + ";");

                // tidy up and drop the temp table
                database.execSQL("DROP TABLE " + RecommendationTable.TABLE_RECOMMENDATION_BACKUP + ";");
                // Marks the work for commit. endTransaction in the finally block then commits it.
                database.setTransactionSuccessful();
            }
            finally
            {
                database.endTransaction();
            }
        }

        // Runs for upgrades that the helper reports as crossing version 4 only, since the rebuild
        // above already makes the source column. Existing rows get '' for source.
        else if (RecommenderDatabaseHelper.isSchemaUpgradeThroughVersion(oldVersion, newVersion, 4))
        {
            loggerFactory.getCurrentApplicationLogger().debug("adding source column recommendation table");
            // SQLite lets ADD COLUMN carry NOT NULL only with a non-null default. '' meets that
            // rule, and existing rows read that default.
            database.execSQL("ALTER TABLE " + RecommendationTable.TABLE_RECOMMENDATION + " ADD COLUMN " + RecommendationTable.COLUMN_SOURCE + " varchar(255) not null default ''");
        }

    }

    /**
     * Writes six rows with fixed ids 1 to 6 and type 0. INSERT OR REPLACE deletes any row already
     * holding that id before inserting. Rerunning therefore restores these rows, with notes reset
     * to '' and updated to the current time, instead of adding copies.
     */
    public static void onInitialiseData(SQLiteDatabase database)
    {
        database.execSQL("INSERT or REPLACE INTO " + TABLE_RECOMMENDATION +
            "(" + 
            COLUMN_ID + "," +
            COLUMN_TYPE + "," +
            COLUMN_NAME + "," +
            COLUMN_BY + "," +
            COLUMN_CATEGORY + "," +
            COLUMN_URI + "," +
            COLUMN_SOURCE +
            ") VALUES" + 
            "(1,0,'Blood on the Tracks','Bob Dylan','CD','http://en.wikipedia.org/wiki/Blood_on_the_Tracks','builtin')");
        database.execSQL("INSERT or REPLACE INTO " + TABLE_RECOMMENDATION +
            "(" + 
            COLUMN_ID + "," +
            COLUMN_TYPE + "," +
            COLUMN_NAME + "," +
            COLUMN_BY + "," +
            COLUMN_CATEGORY + "," +
            COLUMN_URI + "," +
            COLUMN_SOURCE +
            ") VALUES" + 
            "(2,0,'Brazil','Terry Gillian','Film','http://en.wikipedia.org/wiki/Brazil_%281985_film%29','builtin')");
        // The explicit null for by would break the NOT NULL rule. Under OR REPLACE, SQLite puts in
        // the column default '' instead of failing, so this row stores an empty by.
        database.execSQL("INSERT or REPLACE INTO " + TABLE_RECOMMENDATION +
            "(" + 
            COLUMN_ID + "," +
            COLUMN_TYPE + "," +
            COLUMN_NAME + "," +
            COLUMN_BY + "," +
            COLUMN_CATEGORY + "," +
            COLUMN_URI + "," +
            COLUMN_SOURCE +
            ") VALUES" + 
            "(3,0,'Contacts2go',null,'Shop','http://www.contacts2go.co.nz','builtin')");
        database.execSQL("INSERT or REPLACE INTO " + TABLE_RECOMMENDATION +
            "(" + 
            COLUMN_ID + "," +
            COLUMN_TYPE + "," +
            COLUMN_NAME + "," +
            COLUMN_BY + "," +
            COLUMN_CATEGORY + "," +
            COLUMN_URI + "," +
            COLUMN_SOURCE +
            ") VALUES" + 
            "(4,0,'Torpor',null,'Restaurant','http://plimmerton.org.nz/business-directory/cafes-and-restaurants/topor-bistro-bar/','builtin')");
        database.execSQL("INSERT or REPLACE INTO " + TABLE_RECOMMENDATION +
            "(" + 
            COLUMN_ID + "," +
            COLUMN_TYPE + "," +
            COLUMN_NAME + "," +
            COLUMN_BY + "," +
            COLUMN_CATEGORY + "," +
            COLUMN_URI + "," +
            COLUMN_SOURCE +
            ") VALUES" + 
            "(5,0,'ES File Explorer',null,'App','https://play.google.com/store/apps/details?id=com.estrongs.android.pop','builtin')");
        database.execSQL("INSERT or REPLACE INTO " + TABLE_RECOMMENDATION +
            "(" + 
            COLUMN_ID + "," +
            COLUMN_TYPE + "," +
            COLUMN_NAME + "," +
            COLUMN_BY + "," +
            COLUMN_CATEGORY + "," +
            COLUMN_URI + "," +
            COLUMN_SOURCE +
            ") VALUES" + 
            "(6,0,'Wind waves and weather',null,'WebSite','http://www.windfinder.com/forecast/wellington','builtin')");
    }

}
