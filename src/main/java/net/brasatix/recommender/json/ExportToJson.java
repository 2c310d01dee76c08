/*
 * Both the base folder and the default export path are built from the external storage root plus
 * the Recommender folder. exportRecommendations falls back to the backup path when the filename is
 * empty, checks that external storage is mounted, and creates the parent folder if it is missing.
 * It then lets Jackson serialize the list into the file and returns a file Uri for it. Each
 * failure along that path is logged and rethrown as ExternalStorageException, while
 * exportRecommendationsToString serializes in memory and returns an empty string when
 * serialization fails.
 */
package net.brasatix.recommender.json;

import android.net.Uri;
import android.os.Environment;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.exceptions.ExternalStorageException;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.wrapper.ITextUtils;

/**
 * Writes recommendations as a JSON array into the Recommender folder on external storage, or into
 * a string for NFC.
 */
public class ExportToJson implements IExporter {

    private static final String FOLDER = "Recommender";
    private static final String BACKUP_FILENAME = "recommendations_backup.recommendation";

    private ObjectMapper objectMapper;
    private ILoggerFactory logger;
    private ITextUtils textUtils;

    @Inject
    public ExportToJson(ObjectMapper objectMapper, ILoggerFactory logger, ITextUtils textUtils) {
        this.objectMapper = objectMapper;
        this.logger = logger;
        this.textUtils = textUtils;
    }

    private static String getFolderPathname() {
        // The trailing slash lets a file name be appended directly. Example: with a storage root
        // of /storage/emulated/0 this gives /storage/emulated/0/Recommender/.
        return Environment.getExternalStorageDirectory() + "/" + FOLDER + "/";
    }

    /**
     * The same file is read by ImportFromJson, so a backup is read from where it was written.
     */
    static String getBackupPathname() {
        return getFolderPathname() + BACKUP_FILENAME;
    }

    @Override
    public String getBaseUri() {
        return getFolderPathname();
    }

    @Override
    public String getExportUri() {
        return getBackupPathname();
    }

    @Override
    public Uri exportRecommendations(List<Recommendation> recommendations, String filename) throws ExternalStorageException {
        // A caller that passes no filename overwrites the backup file that getBackupPathname
        // names.
        if (textUtils.isEmpty(filename)) {
            filename = getExportUri();
        }

        // Nothing is written unless the card is mounted for writing.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logger.getCurrentApplicationLogger().warn("exportRecommendations: external storage not writable");
            // There is no underlying exception to attach here, so null is passed as the cause.
            throw new ExternalStorageException(filename, null);
        }

        File file = new File(filename);
        File folder = file.getParentFile();
        // Because of the short-circuit order, mkdirs runs only when the folder is missing, and
        // only its false result counts as a failure. A bare filename has no parent folder and
        // skips this check.
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            logger.getCurrentApplicationLogger().warn("exportRecommendations: cannot make folder {}", folder);
            throw new ExternalStorageException(filename, null);
        }

        try {
            // Overwrites any earlier file of the same name.
            objectMapper.writeValue(file, recommendations);
        } catch (IOException e) {
            logger.getCurrentApplicationLogger().error("exportRecommendations: cannot write {}", filename, e);
            // The IOException is kept as the cause, and the caller still gets the target filename.
            throw new ExternalStorageException(filename, e);
        }
        logger.getCurrentApplicationLogger().debug("exportRecommendations: {} written to {}", recommendations.size(), filename);
        // Built from the path as it was given, so a relative filename gives a relative file Uri.
        return Uri.fromFile(file);
    }

    @Override
    public String exportRecommendationsToString(List<Recommendation> recommendations) {
        try {
            // Produces the same JSON array form that the file export writes.
            return objectMapper.writeValueAsString(recommendations);
        } catch (JsonProcessingException e) {
            // An empty string imports as nothing on the receiving side.
            logger.getCurrentApplicationLogger().error("exportRecommendationsToString: cannot write json", e);
            return "";
        }
    }
}
