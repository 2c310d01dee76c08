/*
 * Opens the app's SQLite file through SQLiteOpenHelper and leaves table creation and migration to
 * RecommendationTable. open stores the writable database in _database and turns on foreign keys,
 * and close and getDatabase use that stored handle. openAndCloseDatabase opens the file once and
 * closes it again. That makes Android run onCreate if the file is new, or onUpgrade if it is older
 * than DATABASE_VERSION.
 */
package net.brasatix.recommender.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import javax.inject.Inject;

import net.brasatix.recommender.data.schema.RecommendationTable;
import net.brasatix.recommender.logging.ILoggerFactory;

public class RecommenderDatabaseHelper extends SQLiteOpenHelper  {

    public static final String DATABASE_FILE_NAME = "recommender.db";

    /**
     * Raising this number makes the next open call onUpgrade with the stored version and the new
     * version.
     */
    private static final int DATABASE_VERSION = 4;
    protected SQLiteDatabase _database;
    private ILoggerFactory _logger;

    @Inject
    public RecommenderDatabaseHelper(
            Context context,
            ILoggerFactory logger
    )
    {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
        _logger = logger;
    }

    /**
     * True when an upgrade crosses upgradeToVersion. Going from old 2 to new 4 through 3 gives
     * true, while old 3 to new 4 through 3 gives false because 3 is already applied.
     */
    public static boolean isSchemaUpgradeThroughVersion(int oldVersion, int newVersion, int upgradeToVersion) {
        return oldVersion < upgradeToVersion && newVersion >= upgradeToVersion;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        _logger.getCurrentApplicationLogger().debug("Creating database");
        RecommendationTable.onCreate(db);
        initialiseData(db);
    }

    private void initialiseData(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        _logger.getCurrentApplicationLogger().debug("Upgrading database from version {} to {}", oldVersion, newVersion);

        RecommendationTable.onUpgrade(db, oldVersion, newVersion, _logger);

        initialiseData(db);
    }

    public SQLiteDatabase getDatabase() {
        return _database;
    }

    public SQLiteDatabase open() throws SQLException {
        _database = this.getWritableDatabase();
        // SQLite keeps foreign key enforcement off by default and sets it per connection, so it is
        // switched on after each open. A read-only handle skips it.
        if (!_database.isReadOnly())
            _database.execSQL("PRAGMA foreign_keys=ON;");
        return _database;
    }

    @Override
    public void close() {
        // The field stays null until an open succeeds, and then there is nothing to close.
        if (_database != null)
            _database.close();
    }

    public void openAndCloseDatabase() {
        // Locks on the helper so two threads cannot interleave opening and closing through the
        // shared _database field.
        synchronized (this) {
            try {
                _logger.getCurrentApplicationLogger().debug("DB opened");
                open();
            } catch (Exception e) {
                _logger.getCurrentApplicationLogger().error("DB Error ", e);
            }
            finally {
                // Runs even after a failed open, which close allows for.
                close();
                _logger.getCurrentApplicationLogger().debug("DB closed");
            }
        }
    }
}
