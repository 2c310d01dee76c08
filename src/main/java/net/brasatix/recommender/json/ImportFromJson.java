/*
 * Restores recommendations from JSON with Jackson. The no-argument importRecommendations checks
 * that external storage can be read, opens the backup pathname that ExportToJson also uses, and
 * hands the stream to the stream overload. The stream and string overloads each parse one whole
 * JSON list with the shared type reference. Read or parse failures on the file route come back as
 * ExternalStorageException, while the other two overloads let IOException through.
 */
package net.brasatix.recommender.json;

import android.os.Environment;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.exceptions.ExternalStorageException;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.wrapper.ITextUtils;

/**
 * Reads the JSON array that ExportToJson writes, from the backup file, a stream or a string.
 */
public class ImportFromJson implements IImporter {

    /**
     * The anonymous subclass keeps the element type at runtime, so Jackson builds Recommendation
     * objects rather than maps. It is immutable, so one static instance serves both readValue
     * calls.
     */
    private static final TypeReference<List<Recommendation>> LIST_TYPE = new TypeReference<List<Recommendation>>() {};

    private ObjectMapper objectMapper;
    private ILoggerFactory logger;
    private ITextUtils textUtils;

    @Inject
    public ImportFromJson(ObjectMapper objectMapper, ILoggerFactory logger, ITextUtils textUtils) {
        this.objectMapper = objectMapper;
        this.logger = logger;
        this.textUtils = textUtils;
    }

    @Override
    public String getImportUri() {
        // Same pathname the exporter writes to, so a backup made by export is found here.
        return ExportToJson.getBackupPathname();
    }

    @Override
    public List<Recommendation> importRecommendations() throws ExternalStorageException {
        String pathname = getImportUri();

        // A card mounted read-only can still be restored from.
        String state = Environment.getExternalStorageState();
        // Any other state throws before the file is looked at. The cause is null because no
        // IOException exists yet.
        if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            logger.getCurrentApplicationLogger().warn("importRecommendations: external storage not readable");
            throw new ExternalStorageException(pathname, null);
        }

        File file = new File(pathname);
        // A missing file gives null, not an empty list, so a caller can tell "no backup" apart
        // from a backup that holds zero items.
        if (!file.exists()) {
            logger.getCurrentApplicationLogger().debug("importRecommendations: no file {}", pathname);
            return null;
        }

        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The return value is worked out before the finally block closes the stream.
            return importRecommendations(inputStream);
        } catch (IOException e) {
            logger.getCurrentApplicationLogger().error("importRecommendations: cannot read {}", pathname, e);
            throw new ExternalStorageException(pathname, e);
        } finally {
            // Still null when the FileInputStream constructor threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A close failure is only logged, so a list that has already been parsed is
                    // still returned.
                    logger.getCurrentApplicationLogger().error("importRecommendations: cannot close {}", pathname, e);
                }
            }
        }
    }

    @Override
    public List<Recommendation> importRecommendations(InputStream inputStream) throws IOException {
        // The top-level JSON value must be an array of recommendation objects; anything else makes
        // Jackson throw.
        return objectMapper.readValue(inputStream, LIST_TYPE);
    }

    @Override
    public List<Recommendation> importRecommendationsFromString(String text) throws IOException {
        // Empty text returns null before Jackson sees it, in the same way as a missing backup
        // file.
        if (textUtils.isEmpty(text)) {
            return null;
        }
        return objectMapper.readValue(text, LIST_TYPE);
    }
}
