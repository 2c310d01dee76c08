package net.brasatix.recommender.sharing;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefRecord;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.model.Recommendation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The graph's email and NDEF sharers: what the email intent carries and what is beamed.
 */
@RunWith(RobolectricTestRunner.class)
public class SharerTest {

    private static List<Recommendation> sample() {
        Recommendation dune = new Recommendation();
        dune.setName("Dune");
        dune.setBy("Frank Herbert");
        dune.setUri("http://example.com/dune");
        dune.setNotes("Spice");
        Recommendation brazil = new Recommendation();
        brazil.setName("Brazil");
        brazil.setUri("http://example.com/brazil");
        brazil.setNotes("Dystopia");
        return asList(dune, brazil);
    }

    @Test
    public void emailCarriesTheTextAndTheRecommendationFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        IntentShareResult result = TestSupport.component().provideEmailSharer().getIntent(sample());

        assertEquals(2, result.NumberOfRecommendations);
        Intent email = result.SendIntent;
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        assertEquals("vnd.android.cursor.dir/email", email.getType());
        assertEquals("I Recommend", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("I Recommend\n\nDune by Frank Herbert\nhttp://example.com/dune\nSpice\n------\n"
                + "\nBrazil\nhttp://example.com/brazil\nDystopia\n------\n"));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=net.brasatix.recommender"));

        ArrayList<Uri> attached = email.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(attached.toArray(), result.FileUris);
        File file = new File(attached.get(0).getPath());
        assertEquals(TestSupport.component().provideExporter().getBaseUri() + "recommendations_share.recommendation", file.getPath());
        try (InputStream in = new FileInputStream(file)) {
            List<Recommendation> read = TestSupport.component().provideImporter().importRecommendations(in);
            assertEquals(asList("Dune by Frank Herbert", "Brazil"), asList(read.get(0).getTitle(), read.get(1).getTitle()));
        }
    }

    @Test
    public void emailOfTheBackupFile() {
        String backup = TestSupport.component().provideExporter().getExportUri();

        IntentShareResult result = TestSupport.component().provideEmailSharer().getIntent(backup);

        assertEquals(-1, result.NumberOfRecommendations);
        assertEquals("Backup of all recommendations", result.SendIntent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(asList(Uri.fromFile(new File(backup))), result.SendIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(new Uri[] {Uri.fromFile(new File(backup))}, result.FileUris);
    }

    @Test
    public void ndefMessageHoldsTheJsonAndStartsTheApp() throws Exception {
        NdefMessageShareResult result = TestSupport.component().provideNfcSharer().getMessage(sample().get(0));

        assertEquals(1, result.NumberOfRecommendations);
        NdefRecord[] records = result.Message.getRecords();
        assertEquals(2, records.length);
        assertEquals(NdefRecord.TNF_MIME_MEDIA, records[0].getTnf());
        assertEquals("application/json", new String(records[0].getType(), "US-ASCII"));
        assertEquals(TestSupport.component().provideExporter().exportRecommendationsToString(asList(sample().get(0))),
                new String(records[0].getPayload(), "UTF-8"));
        assertEquals(NdefRecord.createApplicationRecord("net.brasatix.recommender"), records[1]);
    }
}
