/*
 * Robolectric tests feed the import screen an exported file, an NFC beam and several unusable
 * intents. start first resolves each intent through the package manager and requires exactly one
 * match, the import activity. The received list is written with the app's own exporter or turned
 * into an NDEF message by its NFC sharer, so import is tested against the app's own output. After
 * the screen lists the items, tick selects rows and the fab stores them. storedRows dumps the
 * table sorted by name for one exact comparison, and assertReceiveLogged checks the single
 * analytics event.
 */
package net.brasatix.recommender.activity.importRecommendation;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.os.Parcelable;
import android.widget.ListView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.brasatix.recommender.R;
import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Recommendations received as a .recommendation file or an NFC beam, delivered to the activity the
 * manifest names for them: the list offered, what the fab stores, and the unusable intents.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportRecommendationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The stand-in keeps its events from test to test. */
    @Before
    public void clearEvents() {
        // Runs before each test so each test counts only its own events.
        FirebaseAnalytics.getInstance(app).clearLoggedEvents();
    }

    private static Recommendation recommendation(RecommendationType type, String name, String by, String category) {
        Recommendation recommendation = new Recommendation();
        recommendation.setType(type);
        recommendation.setName(name);
        recommendation.setBy(by);
        recommendation.setCategory(category);
        return recommendation;
    }

    /**
     * An instance field, so JUnit rebuilds the list for every test and ids set in one test never
     * carry over.
     */
    private final List<Recommendation> received = Arrays.asList(
            recommendation(RecommendationType.RECOMMENDATION, "Dune", "Frank Herbert", "Book"),
            recommendation(RecommendationType.TO_TRY, "Brazil", "Terry Gilliam", "Film"),
            recommendation(RecommendationType.RECOMMENDATION, "Blue Train", "John Coltrane", "CD"));

    /** The intent, checked to reach the import screen through the manifest. */
    private ImportRecommendationActivity start(Intent intent) {
        // Resolves the intent as the system would, with no flags. Both the count and the class
        // name must match.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, found.size());
        assertEquals(ImportRecommendationActivity.class.getName(), found.get(0).activityInfo.name);
        return Robolectric.buildActivity(ImportRecommendationActivity.class, intent).setup().get();
    }

    private static Intent viewFile(File file) {
        return new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
    }

    private File file(String name, String content) throws Exception {
        // Written to the external storage directory, where the screen reads it through a file Uri.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static List<String> listed(ImportRecommendationActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lvRecommendations);
        // Each row's text is its item's toString, such as "Dune by Frank Herbert" for name Dune by
        // Frank Herbert.
        String[] titles = new String[list.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(list.getItemAtPosition(i));
        }
        return Arrays.asList(titles);
    }

    private static void tick(ImportRecommendationActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.lvRecommendations);
        // Clicks the row at position. The position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void assertReceiveLogged(String origin, int count) {
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
        // Exactly one event, listing how many were received. 3 items log the quantity "3".
        assertEquals(1, events.size());
        assertEquals(FirebaseAnalytics.Event.VIEW_ITEM_LIST, events.get(0).name);
        assertEquals(origin, events.get(0).params.getString(FirebaseAnalytics.Param.ORIGIN));
        assertEquals(String.valueOf(count), events.get(0).params.getString(FirebaseAnalytics.Param.QUANTITY));
    }

    private static String storedRows() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = TestSupport.component().provideDatabase()
                .query("SELECT name, by, category, type FROM recommendation ORDER BY name")) {
            while (cursor.moveToNext()) {
                // One line per row, name|by|category|type, with the type read as an int to compare
                // with getValue.
                rows.append(cursor.getString(0)).append('|').append(cursor.getString(1)).append('|')
                        .append(cursor.getString(2)).append('|').append(cursor.getInt(3)).append('\n');
            }
        }
        return rows.toString();
    }

    private void assertClosedWithMessage(ImportRecommendationActivity activity, int message) {
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportedFileIsListedAndTheTickedOnesStored() throws Exception {
        // The sender's ids are dropped on import: ids that are taken here still all get stored.
        TestSupport.store(RecommendationType.RECOMMENDATION, "Alien", "Film", "");
        try (Cursor local = TestSupport.component().provideDatabase().query("SELECT _id FROM recommendation")) {
            // The table has exactly one row here, so the first row is Alien.
            local.moveToFirst();
            for (Recommendation recommendation : received) {
                recommendation.setId(local.getLong(0));
            }
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        IExporter exporter = TestSupport.component().provideExporter();
        // The file name is appended to the exporter's base Uri as text. The returned Uri's path
        // names the written file.
        Uri exported = exporter.exportRecommendations(received, exporter.getBaseUri() + "from_ann.recommendation");
        ImportRecommendationActivity activity = start(viewFile(new File(exported.getPath())));

        assertEquals(Arrays.asList("Dune by Frank Herbert", "Brazil by Terry Gilliam", "Blue Train by John Coltrane"), listed(activity));
        assertReceiveLogged("import-file", 3);

        // Ticks Brazil and Blue Train. Dune stays unticked and is not stored, so 2 rows are added
        // and the success toast counts 2.
        tick(activity, 1);
        tick(activity, 2);
        activity.findViewById(R.id.fab).performClick();

        // Each stored item keeps its own type, such as TO_TRY for Brazil, beside the untouched
        // Alien row.
        assertEquals("Alien||Film|" + RecommendationType.RECOMMENDATION.getValue() + "\n"
                + "Blue Train|John Coltrane|CD|" + RecommendationType.RECOMMENDATION.getValue() + "\n"
                + "Brazil|Terry Gilliam|Film|" + RecommendationType.TO_TRY.getValue() + "\n", storedRows());
        assertEquals(app.getString(R.string.import_success_message, 2), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void beamedMessageIsListedAndTheTickedOneStored() {
        // The NDEF message is built the way the edit screen builds one for beaming.
        NdefMessage message = TestSupport.component().provideNfcSharer().getMessage(received).Message;
        // The intent the system delivers for a beam: ACTION_NDEF_DISCOVERED with the JSON type and
        // the message in EXTRA_NDEF_MESSAGES.
        Intent beam = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setType("application/json")
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{message});
        ImportRecommendationActivity activity = start(beam);

        assertEquals(3, listed(activity).size());
        assertReceiveLogged("import-nfc", 3);
        // The screen stays open until the user stores the ticked items with the fab.
        assertFalse(activity.isFinishing());

        tick(activity, 0);
        // Only Dune, at position 0, is ticked, so it is the only row stored and the toast counts
        // 1.
        activity.findViewById(R.id.fab).performClick();

        assertEquals("Dune|Frank Herbert|Book|" + RecommendationType.RECOMMENDATION.getValue() + "\n", storedRows());
        assertEquals(app.getString(R.string.import_success_message, 1), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unusableFilesAndIntentsShowAMessageAndClose() throws Exception {
        // Text that is not JSON and an empty JSON array both close the screen with the same
        // message.
        assertClosedWithMessage(start(viewFile(file("garbled.recommendation", "this is not json"))), R.string.no_recommendations_to_import);
        assertClosedWithMessage(start(viewFile(file("empty.recommendation", "[]"))), R.string.no_recommendations_to_import);
        // a beam with no NDEF message in it
        assertClosedWithMessage(start(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setType("application/json")),
                R.string.no_recommendations_to_import);
        // started directly, with nothing to import in it
        assertClosedWithMessage(Robolectric.buildActivity(ImportRecommendationActivity.class,
                new Intent(app, ImportRecommendationActivity.class)).setup().get(), R.string.unknown_intent_type);
        // Each of the four cases above stores nothing and logs no receive event. The last is built
        // directly, skipping resolution, because its explicit intent carries no action or data.
        assertEquals(0, FirebaseAnalytics.getInstance(app).getLoggedEvents().size());
        assertEquals(0, TestSupport.rowCount());
    }
}
