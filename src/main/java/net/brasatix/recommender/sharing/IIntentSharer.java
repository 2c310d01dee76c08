/*
 * Extends the text sharing contract with ways to build an IntentShareResult from one
 * recommendation, a list, or an existing file path. Only the two recommendation overloads may
 * raise ExternalStorageException.
 */
package net.brasatix.recommender.sharing;

import java.util.List;

import net.brasatix.recommender.exceptions.ExternalStorageException;
import net.brasatix.recommender.model.Recommendation;

public interface IIntentSharer extends ISharer {
    IntentShareResult getIntent(Recommendation recommendation) throws ExternalStorageException;
    IntentShareResult getIntent(List<Recommendation> recommendations) throws ExternalStorageException;
    /**
     * The path form wraps a file that already exists instead of exporting one, which is why it
     * declares no storage exception.
     */
    IntentShareResult getIntent(String path);
}
