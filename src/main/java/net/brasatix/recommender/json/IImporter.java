package net.brasatix.recommender.json;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.brasatix.recommender.exceptions.ExternalStorageException;
import net.brasatix.recommender.model.Recommendation;

/**
 * Reads recommendations back from the JSON that IExporter writes.
 */
public interface IImporter {
    /**
     * Full pathname of the backup file that importRecommendations() reads.
     */
    String getImportUri();

    /**
     * Reads the backup file. Returns null when there is no backup file.
     */
    List<Recommendation> importRecommendations() throws ExternalStorageException;

    /**
     * Reads the stream to its end; the caller closes it.
     */
    List<Recommendation> importRecommendations(InputStream inputStream) throws IOException;

    /**
     * Returns null for empty text.
     */
    List<Recommendation> importRecommendationsFromString(String text) throws IOException;
}
