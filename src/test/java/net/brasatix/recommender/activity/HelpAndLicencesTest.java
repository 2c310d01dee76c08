/*
 * Robolectric tests reach the help page from the main screen's menu and the licences page through
 * the settings list, then check what each page renders. startedFromMainMenu launches the main
 * screen through TestSupport, clicks one menu item and returns the intent that click started. Each
 * test builds its target activity from that intent, so the page gets the same extras the app
 * sends. The help test checks the spanned text's images, its link handling and Up. The licences
 * test clicks the preference titled with title_licenses and compares each licence view with an
 * asset file read by asset.
 */
package net.brasatix.recommender.activity;

import android.app.Application;
import android.content.Intent;
import android.preference.Preference;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.brasatix.recommender.R;
import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.activity.help.HelpActivity;
import net.brasatix.recommender.activity.main.MainActivity;
import net.brasatix.recommender.activity.preferences.OpenSourceLicensesActivity;
import net.brasatix.recommender.activity.preferences.PreferencesActivity;
import net.brasatix.recommender.fragment.preferences.MainPreferencesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The help page from the main screen's menu and the licences page from the Settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndLicencesTest {
    /**
     * The Robolectric application, used here for string resources and the asset manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The intent the main screen starts for one of its menu items. */
    private Intent startedFromMainMenu(int itemId) {
        MainActivity main = TestSupport.launchMain();
        // clickMenuItem returns true only when the activity handled the item, so a missing or
        // unhandled item fails here and not later with a null intent.
        assertTrue(shadowOf(main).clickMenuItem(itemId));
        // Takes the next intent off the shadow's queue of started activities, or null when the
        // click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Reads the asset line by line and appends "\n" after every line, so line endings come back
     * normalised and a final newline is always present: "a\r\nb" comes back as "a\nb\n". The
     * view's text must match that exact form at the licence comparison.
     */
    private String asset(String path) throws Exception {
        StringBuilder text = new StringBuilder();
        // try-with-resources closes the reader and the asset stream even when reading throws. No
        // charset is given, so bytes decode with the platform default.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open(path)))) {
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line).append("\n");
            }
        }
        return text.toString();
    }

    @Test
    public void helpShowsThePageWithItsImagesAndLinks() throws Exception {
        Intent intent = startedFromMainMenu(R.id.action_help);
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();

        TextView txtHelp = (TextView) help.findViewById(R.id.txtHelp);
        Spanned text = (Spanned) txtHelp.getText();
        assertTrue(text.toString().contains("Keep track of the books, films, music and places"));
        List<String> images = new ArrayList<>();
        // The expected list is compared in the order getSpans returns the spans, so the images
        // must keep their order step1 to step4.
        for (ImageSpan image : text.getSpans(0, text.length(), ImageSpan.class)) {
            images.add(image.getSource());
            // A drawable with zero-width bounds would draw nothing, so this checks that each image
            // was both resolved and sized.
            assertTrue(image.getDrawable().getBounds().width() > 0);
        }
        assertEquals(Arrays.asList("step1", "step2", "step3", "step4"), images);

        // Without LinkMovementMethod, taps on the text never reach its URLSpans, so the links
        // would do nothing.
        assertTrue(txtHelp.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(2, links.length);
        // URLSpan.onClick starts an ACTION_VIEW intent with the span's URL as its data. Only the
        // first of the two links is followed.
        links[0].onClick(txtHelp);
        Intent browse = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://en.wikipedia.org/", browse.getDataString());

        // Up closes the page.
        assertFalse(help.isFinishing());
        // android.R.id.home is the item id the Up arrow sends.
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
    }

    @Test
    public void licencesPageFromSettingsShowsEachLicence() throws Exception {
        Intent intent = startedFromMainMenu(R.id.action_settings);
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        // The settings list lives in the fragment held in prefs_wrapper, and its preferences are
        // rows of that fragment's ListView android.R.id.list.
        MainPreferencesFragment fragment = (MainPreferencesFragment) settings.getFragmentManager().findFragmentById(R.id.prefs_wrapper);
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Clicks every row whose title equals title_licenses. If none matches, nothing starts,
        // started is null and the test fails at the component check.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Items that are not Preferences are skipped. String.valueOf turns a null title into
            // "null", so equals never throws.
            if (item instanceof Preference && app.getString(R.string.title_licenses).equals(String.valueOf(((Preference) item).getTitle()))) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
            }
        }
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(OpenSourceLicensesActivity.class.getName(), started.getComponent().getClassName());
        OpenSourceLicensesActivity licences = Robolectric.buildActivity(OpenSourceLicensesActivity.class, started).setup().get();

        // views and files are parallel arrays: index i pairs a view with its asset name. The loop
        // is bounded by views.length, so a licence added to only one array is either skipped or
        // throws ArrayIndexOutOfBoundsException.
        int[] views = {R.id.txtButterknifeLicense, R.id.txtSqlbriteLicense, R.id.txtretrofit, R.id.txtjsoup,
                R.id.txtrxandroid, R.id.txtDaggerLicense, R.id.txtAndroiSupportLibraryLicense, R.id.txtjackson,
                R.id.txtSlf4jLicense};
        String[] files = {"butterknife", "sqlbrite", "retrofit", "jsoup", "rxandroid", "dagger2",
                "androidsupportlibraryv7", "jackson", "slf4j"};
        for (int i = 0; i < views.length; i++) {
            String expected = asset("license/" + files[i] + ".txt");
            // Guards against a pass where both the asset and the view are blank. The file name is
            // the failure message.
            assertFalse(files[i], expected.trim().isEmpty());
            // Exact equality, including the trailing newline that asset adds, so the view must
            // show the file's whole text.
            assertEquals(files[i], expected, ((TextView) licences.findViewById(views[i])).getText().toString());
        }
    }
}
