/*
 * Checked exception whose message is 'File: ' plus the given pathname, with an optional cause.
 */
package net.brasatix.recommender.exceptions;

@SuppressWarnings("serial")
public class ExternalStorageException extends Exception {
    public ExternalStorageException(String pathname, Throwable throwable) {
        super("File: " + pathname, throwable);
    }
}
