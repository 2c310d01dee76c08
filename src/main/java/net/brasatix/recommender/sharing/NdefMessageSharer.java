/*
 * Packs recommendations into an NFC NdefMessage. The list overload exports the list to a JSON
 * string through IExporter. It wraps that string in a message of two records: a MIME record
 * holding the JSON and an application record naming this app. The single-item overload wraps its
 * argument in a list and delegates.
 */
package net.brasatix.recommender.sharing;

import android.annotation.TargetApi;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;

public class NdefMessageSharer extends BaseSharer implements INdefMessageSharer {

    private ILoggerFactory logger;
    private IExporter exporter;

    @Inject
    public NdefMessageSharer(ILoggerFactory logger, IExporter exporter) {
        this.logger = logger;
        this.exporter = exporter;
    }

    /**
     * NdefRecord.createMime exists only from Jelly Bean on; the annotation only silences the lint
     * check, so callers must run on that level or higher.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private NdefMessage createNdefMessage(String text) {
        return new NdefMessage(
                new NdefRecord[]{NdefRecord.createMime(
                        "application/json", text.getBytes()),
                        // Android Application Record: makes the receiving device start this app
                        NdefRecord.createApplicationRecord("net.brasatix.recommender")
                });
    }

    /**
     * Delegates to the list overload with a one-element list, so the reported count is 1.
     */
    @Override
    public NdefMessageShareResult getMessage(Recommendation recommendation) {
        // create a single item list
        List<Recommendation> recommendations = new ArrayList<>();
        recommendations.add(recommendation);
        return getMessage(recommendations);
    }

    @Override
    public NdefMessageShareResult getMessage(List<Recommendation> recommendations) {

        // Unlike EmailSharer, no file is written; the whole export travels inside the message, so
        // its size grows with the list.
        String recommendationAsText = exporter.exportRecommendationsToString(recommendations);

        NdefMessageShareResult result = new NdefMessageShareResult();
        result.NumberOfRecommendations = recommendations.size();
        result.Message = this.createNdefMessage(recommendationAsText);

        return result;
    }
}
