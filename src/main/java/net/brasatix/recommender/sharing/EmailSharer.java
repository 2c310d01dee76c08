/*
 * Builds an email Intent that shares recommendations as text plus one exported file attachment, or
 * that sends an existing backup file. The list overload is the main path. It renders the body with
 * BaseSharer.getShareText, exports the list through IExporter to a fixed file name, and wraps both
 * in an ACTION_SEND_MULTIPLE Intent. The single-item overload wraps its argument in a list and
 * delegates. Each result also reports the attached URIs and a recommendation count.
 */
package net.brasatix.recommender.sharing;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.exceptions.ExternalStorageException;
import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;

public class EmailSharer extends BaseSharer implements IEmailIntentSharer {

    /**
     * Together with the exporter's base URI these make the attachment name, so every share uses
     * the same file name.
     */
    private static final String FILE_PREFIX = "recommendations_share";
    private static final String FILE_SUFFIX = ".recommendation";
    private ILoggerFactory logger;
    private IExporter exporter;

    @Inject
    public EmailSharer(ILoggerFactory logger, IExporter exporter) {
        this.logger = logger;
        this.exporter = exporter;
    }

    /**
     * ACTION_SEND_MULTIPLE is used because EXTRA_STREAM carries an ArrayList of URIs rather than a
     * single one.
     */
    private Intent getSharingIntent(String completeText, ArrayList<Uri> filesToSend)
    {
        Intent email = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The email directory MIME type limits the chooser to apps that handle that type.
        email.setType("vnd.android.cursor.dir/email");
        email.putExtra(Intent.EXTRA_SUBJECT, "I Recommend");
        email.putExtra(Intent.EXTRA_TEXT, completeText);
        email.putParcelableArrayListExtra(Intent.EXTRA_STREAM,filesToSend);
        return email;
    }

    /**
     * Returns a list of exactly one URI, the one the exporter reports for the written file.
     * ExternalStorageException from the export propagates to the caller.
     */
    private ArrayList<Uri> getRecommendationsAsJsonFile(List<Recommendation> recommendations) throws ExternalStorageException
    {
        ArrayList<Uri> filesToSend = new ArrayList<>();

        String filename = exporter.getBaseUri() + FILE_PREFIX + FILE_SUFFIX;
        logger.getCurrentApplicationLogger().debug("EmailSharer: attaching file {}", filename);

        Uri attachedUri = this.exporter.exportRecommendations(recommendations, filename);
        filesToSend.add(attachedUri);

        return filesToSend;
    }

    /**
     * Delegates to the list overload with a one-element list, so the count in the result is 1.
     */
    @Override
    public IntentShareResult getIntent(Recommendation recommendation) throws ExternalStorageException {
        // create a single item list
        List<Recommendation> recommendations = new ArrayList<>();
        recommendations.add(recommendation);
        return getIntent(recommendations);
    }

    @Override
    public IntentShareResult getIntent(List<Recommendation> recommendations) throws ExternalStorageException {

        // The text is built before the export, so a failing export throws and no result is
        // returned.
        String shareText = getShareText(recommendations);
        ArrayList<Uri> filesToSend = getRecommendationsAsJsonFile(recommendations);

        IntentShareResult result = new IntentShareResult();
        result.NumberOfRecommendations = recommendations.size();
        // The array is sized to the list before toArray, so toArray fills this same array instead
        // of allocating a new one.
        result.FileUris = new Uri[filesToSend.size()];
        result.SendIntent = getSharingIntent(shareText, filesToSend);
        filesToSend.toArray(result.FileUris);

        return result;
    }

    @Override
    public IntentShareResult getIntent(String filePath) {

        // Wraps an existing file path as a file URI; nothing is exported, so this overload cannot
        // raise ExternalStorageException.
        Uri uri = Uri.fromFile(new File(filePath));
        ArrayList<Uri> filesToSend = new ArrayList<>();
        filesToSend.add(uri);

        IntentShareResult result = new IntentShareResult();
        result.NumberOfRecommendations = -1; // flag this as a backup not a share for UI use
        result.FileUris = new Uri[filesToSend.size()];
        result.SendIntent = getSharingIntent("Backup of all recommendations", filesToSend);
        filesToSend.toArray(result.FileUris);

        return result;
    }
}
