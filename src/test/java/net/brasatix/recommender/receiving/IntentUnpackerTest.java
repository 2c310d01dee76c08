package net.brasatix.recommender.receiving;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.model.Recommendation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Received recommendations unpacked by the graph's unpackers: a .recommendation file opened by
 * content or file URI, and an NFC beam message as the app's own sharer builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentUnpackerTest {

    private static List<Recommendation> sample() {
        Recommendation dune = new Recommendation();
        dune.setName("Dune");
        dune.setBy("Frank Herbert");
        dune.setSource("Ann");
        Recommendation brazil = new Recommendation();
        brazil.setName("Brazil");
        brazil.setCategory("Film");
        return asList(dune, brazil);
    }

    private static String describe(List<Recommendation> recommendations) {
        StringBuilder text = new StringBuilder();
        for (Recommendation r : recommendations) {
            text.append(r.getName()).append('|').append(r.getBy()).append('|').append(r.getCategory())
                    .append('|').append(r.getSource()).append('\n');
        }
        return text.toString();
    }

    private static List<Recommendation> fromContent(Uri uri) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        return TestSupport.component().provideIntentUnpackerFromContentResolver()
                .getRecommendationsFromContent(new Intent(Intent.ACTION_VIEW, uri), resolver);
    }

    @Test
    public void recommendationFileByContentOrFileUri() throws Exception {
        String json = TestSupport.component().provideExporter().exportRecommendationsToString(sample());
        Uri content = Uri.parse("content://com.example.mail/attachment/share.recommendation");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(content, new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        assertEquals(describe(sample()), describe(fromContent(content)));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Uri file = TestSupport.component().provideExporter().exportRecommendations(sample(),
                TestSupport.component().provideExporter().getBaseUri() + "shared.recommendation");
        assertEquals("file", file.getScheme());
        assertEquals(describe(sample()), describe(fromContent(file)));
    }

    @Test
    public void unreadableContentGivesNothing() {
        Uri content = Uri.parse("content://com.example.mail/attachment/notes.txt");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(content, new ByteArrayInputStream("not json".getBytes(StandardCharsets.UTF_8)));
        assertNull(fromContent(content));
        assertNull(TestSupport.component().provideIntentUnpackerFromContentResolver()
                .getRecommendationsFromContent(new Intent(Intent.ACTION_VIEW), RuntimeEnvironment.getApplication().getContentResolver()));
    }

    @Test
    public void nfcBeamMessageFromTheAppsSharer() {
        NdefMessage message = TestSupport.component().provideNfcSharer().getMessage(sample()).Message;
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[] {message});

        IIntentUnpackerFromNfcBeam unpacker = TestSupport.component().provideIntentUnpackerFromNfcBeam();
        assertEquals(describe(sample()), describe(unpacker.getRecommendationsFromPayload(intent)));
        assertNull(unpacker.getRecommendationsFromPayload(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)));
    }
}
