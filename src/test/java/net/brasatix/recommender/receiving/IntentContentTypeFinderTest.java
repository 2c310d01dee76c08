package net.brasatix.recommender.receiving;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;

import net.brasatix.recommender.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The kinds of intent the receiving activities get, told apart by the graph's finder.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentContentTypeFinderTest {

    private static IntentContentType typeOf(Intent intent) {
        return TestSupport.component().provideIntentContentTypeFinder().getTypeOfContent(intent);
    }

    private static Intent send(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    @Test
    public void everyKindOfIntent() {
        assertEquals(IntentContentType.Url, typeOf(send("https://en.wikipedia.org/wiki/Dune_(novel)")));
        assertEquals(IntentContentType.Text, typeOf(send("Dune https://en.wikipedia.org/wiki/Dune_(novel)")));
        assertEquals(IntentContentType.Text, typeOf(send("Dune")));
        assertEquals(IntentContentType.ContentUri, typeOf(new Intent(Intent.ACTION_VIEW,
                Uri.parse("content://com.example.mail/attachment/1"))));
        assertEquals(IntentContentType.FileUri, typeOf(new Intent(Intent.ACTION_VIEW,
                Uri.parse("file:///sdcard/Download/share.recommendation"))));
        assertEquals(IntentContentType.RecommenderNfcBeam, typeOf(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)));
        assertEquals(IntentContentType.Unknown, typeOf(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/"))));
        assertEquals(IntentContentType.Unknown, typeOf(new Intent(Intent.ACTION_MAIN)));
    }
}
