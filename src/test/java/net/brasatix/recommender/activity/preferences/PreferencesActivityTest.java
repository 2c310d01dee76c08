/*
 * Drives the Settings screen under Robolectric the way a user reaches it. Each test launches the
 * main screen, taps its settings menu item and builds the activity from the intent that tap
 * recorded. It then finds the preferences fragment and taps rows through the fragment's ListView,
 * so the framework's own click path runs. Results are read back through toasts, the graph's stored
 * preferences, the database and the export file. Export and restore outcomes depend on the
 * shadowed external storage state, which each storage test sets before it taps.
 */
package net.brasatix.recommender.activity.preferences;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.brasatix.recommender.R;
import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.activity.main.MainActivity;
import net.brasatix.recommender.fragment.preferences.MainPreferencesFragment;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Settings screen, opened from the main screen's menu: nickname, version, export, restore and
 * sharing the export file.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {
    /**
     * The Robolectric application, used to resolve string resources so that assertions follow the
     * resource text rather than copies of it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Main screen from the launcher intent, then its Settings menu item's intent. */
    static PreferencesActivity openSettings() {
        MainActivity main = TestSupport.launchMain();
        // The assert requires the menu to report the settings item as handled before the started
        // intent is read.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        // Robolectric only records the started intent and does not launch it, so the test builds
        // the next activity itself from that same intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), started.getComponent().getClassName());
        // setup() carries the activity through create, start, resume and visible, so the fragment
        // is attached and its list is filled before a test uses it.
        return Robolectric.buildActivity(PreferencesActivity.class, started).setup().get();
    }

    static MainPreferencesFragment fragment(PreferencesActivity activity) {
        // The fragment is looked up by the container it was placed in, and the cast fails if a
        // different fragment sits there.
        return (MainPreferencesFragment) activity.getFragmentManager().findFragmentById(R.id.prefs_wrapper);
    }

    /** A tap on the preference's row in the fragment's list, as the framework delivers it. */
    static void click(MainPreferencesFragment fragment, Preference preference) {
        // The adapter is searched for the row whose item is this exact Preference object (compared
        // by identity, not equals). That row's view, position and id are then passed to
        // performItemClick, as a real tap would deliver them.
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == preference) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return;
            }
        }
        // Reached when no row holds the preference, so the test fails instead of passing without a
        // click.
        fail("not listed: " + preference.getTitle());
    }

    private void click(MainPreferencesFragment fragment, int keyId) {
        // Looks the preference up by its key string resource, so tests name preferences by key
        // rather than by row position.
        click(fragment, fragment.findPreference(app.getString(keyId)));
    }

    private void expectToast(final String text) {
        // A toast may be posted after the click returns, so this polls until the latest toast
        // carries the text. An older toast matches only while no newer one has been shown.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Every column but the id, one line a row. */
    private static List<String> storedRows() {
        // Columns are read in a fixed order and rows are sorted by name, so two reads of the same
        // data give equal lists. Leaving out _id lets rows that are re-inserted with new ids still
        // compare equal.
        List<String> rows = new ArrayList<>();
        try (Cursor c = TestSupport.component().provideDatabase()
                .query("SELECT type, name, by, category, notes, uri, source, updated FROM recommendation ORDER BY name")) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Columns are joined with '|', with none before the first. A null column comes
                    // back from getString as null and is appended as the text null.
                    row.append(i == 0 ? "" : "|").append(c.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    public void settingsShowToolbarAndFragmentAndBackCloses() {
        PreferencesActivity activity = openSettings();
        MainPreferencesFragment fragment = fragment(activity);
        assertNotNull(fragment);
        // isResumed confirms that setup() took the fragment to the resumed state, and a non-empty
        // adapter shows its preferences were put into the list.
        assertTrue(fragment.isResumed());
        assertTrue(((ListView) fragment.getView().findViewById(android.R.id.list)).getAdapter().getCount() > 0);

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertEquals(app.getString(R.string.title_activity_preferences), toolbar.getTitle().toString());
        // The Up control is found as an ImageButton child of the toolbar, and the loop keeps the
        // last such child. If the toolbar shows none, up stays null and the click below throws.
        View up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                up = toolbar.getChildAt(i);
            }
        }
        // Up finishes this activity instead of starting another one, so isFinishing goes from
        // false to true across the click.
        assertFalse(activity.isFinishing());
        up.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Taps the item, types into its dialog and presses OK. */
    private static void enter(MainPreferencesFragment fragment, EditTextPreference preference, String text) {
        click(fragment, preference);
        preference.getEditText().setText(text);
        ((AlertDialog) preference.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // TestSupport.idle runs before any result is read, so work queued by the OK press can
        // finish first.
        TestSupport.idle();
    }

    @Test
    public void nicknameIsStoredAndShownAndEmptyBringsBackDescription() {
        String key = app.getString(R.string.key_nickname);
        MainPreferencesFragment fragment = fragment(openSettings());
        EditTextPreference nickname = (EditTextPreference) fragment.findPreference(key);

        enter(fragment, nickname, "Ann");
        // The typed value lands in the graph's preferences under the same key the preference
        // itself uses.
        assertEquals("Ann", TestSupport.component().providePreferences().getPreferenceString(key));
        assertEquals("Ann", nickname.getSummary().toString());
        // Shown again when the screen is next opened.
        assertEquals("Ann", fragment(openSettings()).findPreference(key).getSummary().toString());

        // An empty entry is stored as the empty string and not removed, and the summary then falls
        // back to the description text instead of going blank.
        enter(fragment, nickname, "");
        assertEquals("", TestSupport.component().providePreferences().getPreferenceString(key));
        assertEquals(app.getString(R.string.description_nickname), nickname.getSummary().toString());
    }

    @Test
    public void versionSummaryNamesVersionAndProd() throws Exception {
        // The expected summary is built from the installed package's versionName, so no version is
        // written into the test. The non-empty check keeps a blank name from weakening the
        // comparison.
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertFalse(versionName.isEmpty());
        // The summary is the word Version, then the version name, then (prod).
        assertEquals("Version " + versionName + " (prod)",
                fragment(openSettings()).findPreference(app.getString(R.string.key_version)).getSummary().toString());
    }

    @Test
    public void exportWithNoRowsOrNoStorageSaysSo() {
        // Storage is mounted first, so with the table empty, the message comes from having no rows
        // rather than from a storage failure.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainPreferencesFragment fragment = fragment(openSettings());
        click(fragment, R.string.key_export);
        expectToast(app.getString(R.string.nothing_to_backup));
        // No export file is written when there are no rows.
        assertFalse(new File(TestSupport.component().provideExporter().getExportUri()).exists());

        TestSupport.store(RecommendationType.RECOMMENDATION, "Brazil", "Film", "Ann");
        // With one row stored, the read-only mount is the only change, so the storage error comes
        // from the storage check, and still no file is written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        click(fragment, R.string.key_export);
        expectToast(app.getString(R.string.storage_error));
        assertFalse(new File(TestSupport.component().provideExporter().getExportUri()).exists());
    }

    @Test
    public void exportThenRestoreBringsBackEveryRowWhole() {
        // updated long ago, so a restore that stamped the time anew would show
        Calendar updated = Calendar.getInstance();
        updated.setTimeInMillis(1500000000000L);
        // The first row fills every column, including an explicit updated time. The second leaves
        // by, notes and uri unset, so the round trip covers both full and sparse rows.
        TestSupport.store(new Recommendation.Builder().type(RecommendationType.RECOMMENDATION).name("Brazil").by("Terry Gilliam")
                .category("Film").notes("Dystopia").uri("https://example.com/brazil").source("Ann").updated(updated));
        TestSupport.store(new Recommendation.Builder().type(RecommendationType.TO_TRY).name("Casablanca").category("Film").source("Cy"));
        // Snapshot taken before the export, compared column by column with the rows present after
        // the restore.
        List<String> before = storedRows();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainPreferencesFragment fragment = fragment(openSettings());
        click(fragment, R.string.key_export);
        // The number in the toast is the count of rows written, two here.
        expectToast("2 Recommendations exported");
        // Emptying the table means the rows seen afterwards can only have come from the restore.
        TestSupport.component().provideDatabase().delete("recommendation", null);

        click(fragment, R.string.key_import);
        // Restore's toast is the count followed by the restored_suffix string, so two rows give
        // "2" followed by that suffix.
        expectToast("2" + app.getString(R.string.restored_suffix));
        assertEquals(before, storedRows());
    }

    @Test
    public void restoreWithNoFileNoRowsOrNoStorageSaysSo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainPreferencesFragment fragment = fragment(openSettings());
        click(fragment, R.string.key_import);
        // With storage mounted and no import file present, restore reports that there is nothing
        // to restore.
        expectToast(app.getString(R.string.nothing_to_restore));

        // Reset so that the next expectToast cannot be satisfied by the toast the first restore
        // left behind, since both toasts carry the same text.
        ShadowToast.reset();
        // The import file is made at the importer's own path, after creating its parent
        // directories.
        File file = new File(TestSupport.component().provideImporter().getImportUri());
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            // An empty array: the file exists but holds no rows, and restore answers as it does
            // for a missing file and inserts nothing.
            writer.write("[]");
        }
        click(fragment, R.string.key_import);
        expectToast(app.getString(R.string.nothing_to_restore));
        assertEquals(0, TestSupport.rowCount());

        // Removed storage makes restore report the storage error instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(fragment, R.string.key_import);
        expectToast(app.getString(R.string.storage_error));
    }

    @Test
    public void shareStartsEmailChooserWithTheExportFile() {
        // The file is attached by its path, not read: whatever the last export wrote goes.
        PreferencesActivity activity = openSettings();
        click(fragment(activity), R.string.key_share);
        // The share starts a chooser that wraps the real send intent in EXTRA_INTENT, so the test
        // unwraps it to check the action and the attachment.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // ACTION_SEND_MULTIPLE carries its attachments as a list in EXTRA_STREAM. Here that list
        // must be exactly one file URI, for the exporter's path.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        ArrayList<Uri> attached = email.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        File exportFile = new File(TestSupport.component().provideExporter().getExportUri());
        assertEquals(Arrays.asList(Uri.fromFile(exportFile)), attached);
    }
}
