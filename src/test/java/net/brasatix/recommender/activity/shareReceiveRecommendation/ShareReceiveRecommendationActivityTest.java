/*
 * Sends ACTION_SEND text/plain intents to the share-receive activity under Robolectric and checks
 * what it makes of them. The cases are plain text with a link, a page fetched from a local HTTP
 * server, a Wikipedia article looked up through a stub server, and intents it cannot use. Each
 * share is first resolved through the package manager, so the manifest's intent filter is checked
 * as well. Conversion finishes after setup returns, so tests wait for the edit form's name field
 * before reading fields, and error paths wait until the activity finishes. The wikipedia.endpoint
 * system property redirects lookups to the stub and is cleared after every test.
 */
package net.brasatix.recommender.activity.shareReceiveRecommendation;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;

import net.brasatix.recommender.R;
import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.model.RecommendationType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wikipedia.stub.WikipediaStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Text and links shared from another app (ACTION_SEND text/plain), delivered to the activity the
 * manifest names for them: the edit form it shows, what the fab stores, and the error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareReceiveRecommendationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearEndpoint() {
        // Cleared after each test, so a stub or closed-port endpoint set by one test does not
        // redirect lookups in the next.
        System.clearProperty("wikipedia.endpoint");
    }

    /** A share as another app sends it, checked to reach this activity through the manifest. */
    private Intent share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // A null text leaves EXTRA_TEXT out altogether, giving a send that carries no text.
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // Exactly one activity must match, and it must be this one, so a second activity claiming
        // text/plain shares would fail here.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, found.size());
        assertEquals(ShareReceiveRecommendationActivity.class.getName(), found.get(0).activityInfo.name);
        return intent;
    }

    private ShareReceiveRecommendationActivity start(Intent intent) {
        return Robolectric.buildActivity(ShareReceiveRecommendationActivity.class, intent).setup().get();
    }

    /** Waits for the converted share to reach the edit form. */
    private void waitForForm(ShareReceiveRecommendationActivity activity) {
        // The name field only exists once the form has been shown, so its presence marks the end
        // of the conversion.
        TestSupport.waitFor(() -> activity.findViewById(R.id.txt_recommendation_name) != null);
    }

    private static String field(ShareReceiveRecommendationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertClosedWithMessage(ShareReceiveRecommendationActivity activity, int message) {
        // Waits for finishing first, and only then reads the latest toast. The name field being
        // absent shows the form was never put up.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(R.id.txt_recommendation_name));
    }

    private static int closedPort() throws Exception {
        // Binding port 0 lets the system pick a free port. Closing the socket at the end of the
        // try block leaves that port with nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void sharedTextIsShownInTheFormAndTheFabStoresIt() {
        // Analytics events from earlier runs are cleared, so the count below covers this share
        // only.
        FirebaseAnalytics.getInstance(app).clearLoggedEvents();
        ShareReceiveRecommendationActivity activity = start(share("Spirited Away - https://example.com/spirited-away"));
        waitForForm(activity);

        // The text before " - " becomes the name and the link becomes the uri, with the category
        // set to WebSite.
        assertEquals("Spirited Away", field(activity, R.id.txt_recommendation_name));
        assertEquals("https://example.com/spirited-away", field(activity, R.id.txt_recommendation_uri));
        assertEquals("WebSite", field(activity, R.id.txt_recommendation_category));
        assertEquals(View.GONE, activity.findViewById(R.id.launch_browser_button).getVisibility());
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        assertEquals(1, events.size());
        assertEquals(FirebaseAnalytics.Event.VIEW_ITEM, events.get(0).name);
        // A single VIEW_ITEM event is logged, with its origin set to share-receive.
        assertEquals("share-receive", events.get(0).params.getString(FirebaseAnalytics.Param.ORIGIN));

        ((EditText) activity.findViewById(R.id.txt_recommendation_source)).setText("Kim");
        // The fab finishes the activity at once, while the row appears later, which is why the
        // test waits on the row count.
        activity.findViewById(R.id.fab).performClick();
        assertTrue(activity.isFinishing());
        TestSupport.waitFor(() -> TestSupport.rowCount() == 1);
        try (Cursor row = TestSupport.component().provideDatabase()
                .query("SELECT name, uri, category, source, type FROM recommendation")) {
            row.moveToFirst();
            assertEquals("Spirited Away", row.getString(0));
            assertEquals("https://example.com/spirited-away", row.getString(1));
            assertEquals("WebSite", row.getString(2));
            assertEquals("Kim", row.getString(3));
            // The type column holds the enum's integer value, so the row is stored as a
            // RECOMMENDATION.
            assertEquals(RecommendationType.RECOMMENDATION.getValue(), row.getInt(4));
        }
    }

    @Test
    public void sendWithoutTextAndIntentOfNoKnownKindShowTheirMessageAndClose() {
        // A send without EXTRA_TEXT still reaches the activity but carries nothing to convert.
        assertClosedWithMessage(start(share(null)), R.string.error_bad_share_receive);

        // started directly, with no share in it
        assertClosedWithMessage(start(new Intent(app, ShareReceiveRecommendationActivity.class)), R.string.unknown_intent_type);
        // Neither of the two closed starts stores a row.
        assertEquals(0, TestSupport.rowCount());
    }

    @Test
    public void sharedLinkIsDownloadedAndItsTitleShownInTheForm() throws Exception {
        // The page is served by a local HttpServer, so the download runs for real without going to
        // the wider network.
        HttpServer server = TestSupport.servePage(
                "<html><head><title>Kind of Blue</title></head><body><p>Miles Davis, 1959</p></body></html>");
        try {
            String link = "http://127.0.0.1:" + server.getAddress().getPort() + "/albums/kind-of-blue";
            ShareReceiveRecommendationActivity activity = start(share(link));
            waitForForm(activity);

            // The page's title element becomes the name, while the uri stays the shared link.
            assertEquals("Kind of Blue", field(activity, R.id.txt_recommendation_name));
            assertEquals(link, field(activity, R.id.txt_recommendation_uri));
            assertFalse(activity.isFinishing());
            // the progress message was shown while the page was read, and is gone now
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // Exactly one dialog was shown during the run: the progress dialog with the unpacking
            // message, dismissed by the time the form appeared.
            assertEquals(1, dialogs.size());
            ProgressDialog progress = (ProgressDialog) dialogs.get(0);
            assertEquals(app.getString(R.string.progress_unpacking_intent), shadowOf(progress).getMessage().toString());
            assertFalse(progress.isShowing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void wikipediaLinkIsLookedUpAndFillsTheForm() throws Exception {
        // The stub answers from page files under stubs/wikipedia/pages. Port 0 lets it pick a free
        // port, which is read back with getPort.
        WikipediaStubServer wikipedia = new WikipediaStubServer(0, new File("stubs/wikipedia/pages"));
        wikipedia.start();
        try {
            // Points lookups at the stub instead of the live API; clearEndpoint removes the
            // property after the test.
            System.setProperty("wikipedia.endpoint", "http://127.0.0.1:" + wikipedia.getPort() + "/");
            ShareReceiveRecommendationActivity activity = start(share("https://en.wikipedia.org/wiki/Radiohead"));
            waitForForm(activity);

            assertEquals("Radiohead", field(activity, R.id.txt_recommendation_name));
            // The notes begin with the article's opening text as the stub returns it, and only
            // that start is compared.
            assertTrue(field(activity, R.id.txt_recommendation_notes).startsWith("Radiohead are an English rock band"));
            assertEquals("https://en.wikipedia.org/wiki/Radiohead", field(activity, R.id.txt_recommendation_uri));

            // a title shared percent-encoded, as browsers send some characters
            activity = start(share("https://en.wikipedia.org/wiki/Casablanca_%28film%29"));
            waitForForm(activity);
            // The percent-encoded parentheses are decoded and the underscore becomes a space in
            // the name.
            assertEquals("Casablanca (film)", field(activity, R.id.txt_recommendation_name));

            // a page the query API says is missing: its title and the link, no notes
            activity = start(share("https://en.wikipedia.org/wiki/No_such_article"));
            waitForForm(activity);
            assertEquals("No such article", field(activity, R.id.txt_recommendation_name));
            // A missing page yields the title taken from the link, with underscores replaced by
            // spaces, and empty notes instead of an error.
            assertEquals("", field(activity, R.id.txt_recommendation_notes));
        } finally {
            // Stopping in finally frees the stub's port even when an assertion fails.
            wikipedia.stop();
        }
    }

    @Test
    public void linkErrorsShowTheirMessageAndClose() throws Exception {
        // 819: the port is no number
        assertClosedWithMessage(start(share("http://127.0.0.1:port/page")), R.string.error_bad_url);
        // 820: nothing listens there
        assertClosedWithMessage(start(share("http://127.0.0.1:" + closedPort() + "/page")), R.string.error_read_http);
        // 821: the query API does not answer
        System.setProperty("wikipedia.endpoint", "http://127.0.0.1:" + closedPort() + "/");
        // When the lookup endpoint refuses connections, the Wikipedia read fails with its own
        // message rather than the HTTP read error.
        assertClosedWithMessage(start(share("https://en.wikipedia.org/wiki/Radiohead")), R.string.error_bad_wikipedia_read);
        // None of the three failures stores a row.
        assertEquals(0, TestSupport.rowCount());
    }
}
