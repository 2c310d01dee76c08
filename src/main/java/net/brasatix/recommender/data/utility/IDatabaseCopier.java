/*
 * Declares a default backup path and a copy to a given path that reports success.
 */
package net.brasatix.recommender.data.utility;

public interface IDatabaseCopier
{
    String getDestinationPathname();
    boolean copyDatabaseFile(String backupDBPath);
}
