package net.brasatix.recommender.json;

import android.net.Uri;

import java.util.List;

import net.brasatix.recommender.exceptions.ExternalStorageException;
import net.brasatix.recommender.model.Recommendation;

/**
 * Writes recommendations out as JSON, to a file on external storage or to a string.
 */
public interface IExporter {
    /**
     * The folder that export files go in, ending with a separator so a file name can follow it.
     */
    String getBaseUri();

    /**
     * Full pathname of the backup file that a null filename exports to.
     */
    String getExportUri();

    /**
     * Writes the file and returns its URI. A null or empty filename means the backup file.
     */
    Uri exportRecommendations(List<Recommendation> recommendations, String filename) throws ExternalStorageException;

    /**
     * Gives the JSON text itself. Unlike the file export, it declares no ExternalStorageException.
     */
    String exportRecommendationsToString(List<Recommendation> recommendations);
}
