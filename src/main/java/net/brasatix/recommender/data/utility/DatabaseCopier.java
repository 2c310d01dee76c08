/*
 * Copies the app's SQLite database file byte for byte to a chosen path on external storage and
 * reports success as a boolean. getDestinationPathname supplies a default target under the
 * external storage root, which a caller can pass to copyDatabaseFile. The copy needs a writable
 * external storage root and an existing database at a fixed path in app data. Every other outcome,
 * including any exception, is logged and returns false.
 */
package net.brasatix.recommender.data.utility;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import javax.inject.Inject;

import net.brasatix.recommender.exceptions.ExternalStorageException;
import net.brasatix.recommender.logging.ILoggerFactory;

public class DatabaseCopier implements IDatabaseCopier
{
    ILoggerFactory logger;
    Context applicationContext;

    @Inject
    public DatabaseCopier(
        ILoggerFactory logger,
        Context applicationContext
        )
    {
        this.logger = logger;
        this.applicationContext = applicationContext;
    }

    @Override
    public String getDestinationPathname()
    {
        File file = Environment.getExternalStorageDirectory();
        // Gives <external root>/Recommender/recommender.db. The Recommender folder is not created
        // here.
        return String.format(file + "/Recommender/recommender.db");
    }

    @Override
    public boolean copyDatabaseFile(String databaseOutputPathname)
    {
        try
        {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            if (sd.canWrite())
            {
                // The source path is built from the package name rather than asked from the
                // context; for example, package a.b gives /data/data/a.b/databases/recommender.db.
                String sourcePathname = "/data/data/" + applicationContext.getPackageName() + "/databases/recommender.db";
                File currentDB = new File(sourcePathname);
                File backupDB = new File(databaseOutputPathname);

                if (currentDB.exists()) {
                    long size;
                    // This creates or truncates the destination file. The parent folder must
                    // already exist, or this throws and the method returns false. Both channels
                    // are closed either way.
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel())
                    {
                        size = src.size();
                        dst.transferFrom(src, 0, size);
                    }
                    // The logged byte count is the source file's size, not the count that
                    // transferFrom returns.
                    logger.getCurrentApplicationLogger().debug("copyDatabaseFile: copier {} bytes to {}", size, databaseOutputPathname);
                    return true;
                }
                else
                {
                    logger.getCurrentApplicationLogger().debug("copyDatabaseFile: Cannot find database in path {}", sourcePathname);
                }
            }
            else
            {
                logger.getCurrentApplicationLogger().debug("copyDatabaseFile: cannot write to sd card");
                // The catch below catches this exception, so the caller still just gets false,
                // after both a debug line and an error line are logged.
                throw new ExternalStorageException(
                        sd.getAbsolutePath(),
                        null);
            }
            // Reached only when the database file is missing.
            return false;
        }
        catch (Exception e)
        {
            logger.getCurrentApplicationLogger().error("Error copying database: ", e);
        }
        return false;
    }
}
