/*
 * Reads the content URI in an Intent's data, opens it through the supplied ContentResolver and
 * hands the stream to the importer to get a list of recommendations. A missing URI, a null stream
 * or an exception before the import returns all lead to a null result, and exceptions are logged.
 */
package net.brasatix.recommender.receiving;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;

public class IntentUnpackerFromContentResolver implements IIntentUnpackerFromContentResolver {

    private ILoggerFactory logger;
    private IImporter importer;

    @Inject
    public IntentUnpackerFromContentResolver (
        ILoggerFactory logger,
        IImporter importer
    ) {
        this.logger = logger;
        this.importer = importer;
    }

    @Override
    public List<Recommendation> getRecommendationsFromContent(Intent intent, ContentResolver contentResolver) {
        List<Recommendation> recommendations = null;

        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        // The stream is closed whether the import returns or throws.
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            if (inputStream == null) {
                return null;
            }
            recommendations = importer.importRecommendations(inputStream);
        } catch (Exception e) {
            logger.getCurrentApplicationLogger().error("Error getting intent content", e);
        }
        return recommendations;
    }
}
