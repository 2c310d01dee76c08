package net.brasatix.recommender.receiving;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;

import javax.inject.Inject;

import net.brasatix.recommender.logging.ILoggerFactory;

/**
 * Tells the kinds of incoming intent apart: shared text or a shared link (ACTION_SEND), a
 * recommendation file opened by content or file URI (ACTION_VIEW), and an NFC beam message.
 */
public class IntentContentTypeFinder implements IIntentContentTypeFinder {

    private ILoggerFactory logger;

    @Inject
    public IntentContentTypeFinder(ILoggerFactory logger) {
        this.logger = logger;
    }

    /**
     * A link on its own, the way a browser shares a page. Text with words around a link is
     * plain text. A malformed link is still a link: IntentUnpackerFromUrl reports it (819).
     */
    private boolean isUrl(String text) {
        if (!text.startsWith("http://") && !text.startsWith("https://")) {
            return false;
        }
        for (int index = 0; index < text.length(); index++) {
            if (Character.isWhitespace(text.charAt(index))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public IntentContentType getTypeOfContent(Intent intent) {
        // Unknown stays when the action is null or unmatched, and for ACTION_VIEW with no data or
        // a scheme other than content or file.
        IntentContentType contentType = IntentContentType.Unknown;
        String action = intent.getAction();

        if (Intent.ACTION_SEND.equals(action)) {
            // A share without text is still a text share: IntentUnpackerFromText finds nothing
            // in it, and the screen says so (error_bad_share_receive).
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            contentType = (text != null && isUrl(text)) ? IntentContentType.Url : IntentContentType.Text;
        } else if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                    contentType = IntentContentType.ContentUri;
                } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                    contentType = IntentContentType.FileUri;
                }
            }
        } else if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
            // The MIME type is not checked here; IntentUnpackerFromNfcBeam looks for the JSON
            // record.
            contentType = IntentContentType.RecommenderNfcBeam;
        }

        logger.getCurrentApplicationLogger().debug("getTypeOfContent {} {} is {}", action, intent.getType(), contentType);
        return contentType;
    }
}
