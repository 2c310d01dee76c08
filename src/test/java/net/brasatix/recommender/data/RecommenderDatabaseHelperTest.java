/*
 * Checks the database helper's upgrade path. Each test writes a file in an older schema and
 * version at the helper's path, then queries through the graph's database so that the helper
 * migrates it. The result is rendered as text: the user_version, each column's name, not-null flag
 * and default, and every row in id order. That text is compared with the expected version 4 shape.
 * A third test writes a version above the helper's, so the first open fails, and requires that
 * opening and closing then does not throw.
 */
package net.brasatix.recommender.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import net.brasatix.recommender.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * An older app's database file, upgraded by the app's helper when the graph first opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommenderDatabaseHelperTest {

    // version 2: the text columns have no defaults and may hold nulls
    private static final String VERSION_2 = "create table recommendation(_id integer primary key autoincrement, "
            + "type integer not null, name varchar(255) not null, by varchar(255), category varchar(255), "
            + "updated DATETIME DEFAULT CURRENT_TIMESTAMP, notes varchar(255), uri varchar(255));";
    // version 3: defaults, no source column yet
    private static final String VERSION_3 = "create table recommendation(_id integer primary key autoincrement, "
            + "type integer not null, name varchar(255) not null, by varchar(255) not null default '', "
            + "category varchar(255) not null default '', updated DATETIME DEFAULT CURRENT_TIMESTAMP, "
            + "notes varchar(255) not null default '', uri varchar(255) not null default '');";

    /**
     * Writes the file directly with SQLiteDatabase, bypassing the helper, so the helper later
     * meets it as an existing database at the given version.
     */
    private static void writeOldDatabase(String schema, int version, String rows) {
        // This must be the path the helper opens, or the graph would create a fresh database
        // instead of upgrading this one.
        File file = RuntimeEnvironment.getApplication().getDatabasePath(RecommenderDatabaseHelper.DATABASE_FILE_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL(schema);
        old.execSQL("INSERT INTO recommendation (_id, type, name, by, category, updated, notes, uri) VALUES " + rows);
        // setVersion writes user_version. SQLiteOpenHelper compares it with its own version to
        // choose between onUpgrade and onDowngrade.
        old.setVersion(version);
        // Closed so that the helper opens the file afresh.
        old.close();
    }

    private static String upgradedTable() {
        BriteDatabase db = TestSupport.component().provideDatabase();
        StringBuilder result = new StringBuilder();
        // The first query through the graph's database opens the file, and that open runs the
        // upgrade.
        try (Cursor version = db.query("PRAGMA user_version")) {
            version.moveToFirst();
            result.append("version ").append(version.getInt(0)).append('\n');
        }
        try (Cursor columns = db.query("PRAGMA table_info(recommendation)")) {
            while (columns.moveToNext()) {
                // In table_info, column 1 is the name, column 3 the not-null flag and column 4 the
                // default as SQL text. A column with no default prints null.
                result.append(columns.getString(1)).append(columns.getInt(3) == 1 ? " not null" : "")
                        .append(" default ").append(columns.getString(4)).append('\n');
            }
        }
        try (Cursor rows = db.query("SELECT _id, type, name, by, category, updated, notes, uri, source FROM recommendation ORDER BY _id")) {
            while (rows.moveToNext()) {
                for (int i = 0; i < rows.getColumnCount(); i++) {
                    result.append(i == 0 ? "" : "|").append(rows.getString(i));
                }
                result.append('\n');
            }
        }
        return result.toString();
    }

    /**
     * The expected shape after either upgrade is version 4, with _id and updated as before and
     * type and name not null without a default. Every other text column, source included, is not
     * null with an empty-string default.
     */
    private static final String UPGRADED_COLUMNS = "version 4\n"
            + "_id default null\n"
            + "type not null default null\n"
            + "name not null default null\n"
            + "by not null default ''\n"
            + "category not null default ''\n"
            + "updated default CURRENT_TIMESTAMP\n"
            + "notes not null default ''\n"
            + "uri not null default ''\n"
            + "source not null default ''\n";

    @Test
    public void upgradeFromVersion2RebuildsTheTableWithDefaultsAndKeepsTheRows() {
        writeOldDatabase(VERSION_2, 2, "(3, 0, 'Brazil', 'Terry Gilliam', 'Film', '2016-01-02 03:04:05', 'Dystopia', 'http://example.com/brazil'), "
                + "(7, 1, 'Torpor', null, null, '2016-02-03 04:05:06', null, null)");

        // The row holding nulls in by, category, notes and uri comes back with empty strings
        // there, so the rebuild replaces nulls with the new defaults. Ids and updated times are
        // kept, and source is empty.
        assertEquals(UPGRADED_COLUMNS
                + "3|0|Brazil|Terry Gilliam|Film|2016-01-02 03:04:05|Dystopia|http://example.com/brazil|\n"
                + "7|1|Torpor|||2016-02-03 04:05:06|||\n", upgradedTable());
    }

    @Test
    public void upgradeFromVersion3AddsTheSourceColumn() {
        writeOldDatabase(VERSION_3, 3, "(4, 1, 'Dune', 'Frank Herbert', 'Book', '2017-01-02 03:04:05', '', '')");

        // Every version 3 value is kept, and the row gains an empty source.
        assertEquals(UPGRADED_COLUMNS
                + "4|1|Dune|Frank Herbert|Book|2017-01-02 03:04:05|||\n", upgradedTable());
    }

    @Test
    public void aFailedFirstOpenIsLoggedAndTheCloseAfterItDoesNotThrow() {
        // a file from a newer version: the platform refuses to downgrade it, so open throws
        writeOldDatabase(VERSION_3, 5, "(4, 1, 'Dune', 'Frank Herbert', 'Book', '2017-01-02 03:04:05', '', '')");

        // The open failure is expected to be logged through the graph's logger rather than thrown,
        // so the test passes simply by returning.
        new RecommenderDatabaseHelper(RuntimeEnvironment.getApplication(), TestSupport.component().provideLogger())
                .openAndCloseDatabase();
    }
}
