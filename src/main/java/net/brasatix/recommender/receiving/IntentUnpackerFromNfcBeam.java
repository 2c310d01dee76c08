/*
 * Reads the NDEF messages carried by an NFC discovery intent, finds the first MIME record of type
 * application/json in the first message, and hands that record's payload, as a string, to the
 * importer that turns it into recommendations. Null is returned when there is no message, when
 * there is no such record, or when the import throws. The import presenter treats null like an
 * empty list: it shows a message and closes.
 */
package net.brasatix.recommender.receiving;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;

/**
 * Imports the application/json record of a beamed NDEF message, as NdefMessageSharer writes it.
 */
public class IntentUnpackerFromNfcBeam implements IIntentUnpackerFromNfcBeam {

    private static final String MIME_TYPE = "application/json";

    private ILoggerFactory logger;
    private IImporter importer;

    @Inject
    public IntentUnpackerFromNfcBeam (
            ILoggerFactory logger,
            IImporter importer
    ) {
        this.logger = logger;
        this.importer = importer;
    }

    @Override
    public List<Recommendation> getRecommendationsFromPayload(Intent intent) {
        // Only one message is beamed at a time.
        Parcelable[] rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawMessages == null || rawMessages.length < 1) {
            return null;
        }
        NdefMessage message = (NdefMessage) rawMessages[0];

        // The application record that follows the JSON record only starts the app, so it is
        // skipped.
        for (NdefRecord record : message.getRecords()) {
            // Both the TNF and the type bytes must match; the type bytes become a String in the
            // platform's default charset.
            if (record.getTnf() == NdefRecord.TNF_MIME_MEDIA && MIME_TYPE.equals(new String(record.getType()))) {
                try {
                    return importer.importRecommendationsFromString(new String(record.getPayload()));
                } catch (Exception e) {
                    // A payload that fails to parse is logged, and null is returned instead of the
                    // exception.
                    logger.getCurrentApplicationLogger().error("Error getting beam payload", e);
                    return null;
                }
            }
        }
        logger.getCurrentApplicationLogger().warn("No {} record in beam message", MIME_TYPE);
        return null;
    }
}
