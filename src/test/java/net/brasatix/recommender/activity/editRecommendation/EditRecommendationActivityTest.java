/*
 * Robolectric tests drive the edit screen through adding, editing, the back prompt, share, beam,
 * delete, move, browsing a link, the category and source bottom sheets and the form's dirty rule.
 * Every screen is opened through open, which records its controller so closeScreens can tear
 * screens down in reverse and idle the main looper after each test. Rows are made with
 * TestSupport.store and read back by value, a raw SQL query on the app's database. Checks that
 * depend on a save or a query finishing poll with TestSupport.waitFor instead of asserting at
 * once. Menu and dialog helpers idle the looper first so posted work has run.
 */
package net.brasatix.recommender.activity.editRecommendation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.brasatix.recommender.R;
import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.activity.main.MainActivity;
import net.brasatix.recommender.fragment.recommendation.BaseBottomSheetFragment;
import net.brasatix.recommender.fragment.recommendation.CategoryBottomSheetFragment;
import net.brasatix.recommender.fragment.recommendation.RecommendationEditFragment;
import net.brasatix.recommender.fragment.recommendation.SourceBottomSheetFragment;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

import rx.Subscription;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import static net.brasatix.recommender.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The edit screen's jobs, each started from the intent the app itself builds (the main screen's fab,
 * a tapped row, or getStartIntent), with the app's Dagger graph and database.
 */
@RunWith(RobolectricTestRunner.class)
public class EditRecommendationActivityTest {

    /**
     * Static so the static helpers, such as withNfc, can reach the application.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The first column of the first row, or null when there is none. */
    private static String value(String sql, String... args) {
        // The args bind to the ? placeholders, and the cursor is closed by try-with-resources.
        // getString returns even an integer column as text, so an _id of 1 comes back as "1".
        try (Cursor cursor = TestSupport.component().provideDatabase().query(sql, args)) {
            // Only the first row is read, so with two rows of one name whichever the query returns
            // first wins.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Controllers in the order the screens were opened. Teardown relies on that order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Closes every screen the test opened, so no query of theirs answers into the next test. */
    @After
    public void closeScreens() {
        // Walks backwards so a later screen, such as an edit screen opened over main, goes down
        // before the one under it.
        for (int i = started.size() - 1; i >= 0; i--) {
            // Drives each screen through the rest of its lifecycle in the order the platform
            // would, ending in destroy.
            started.get(i).pause().stop().destroy();
        }
        // Runs whatever the teardown posted to the main looper before the next test begins.
        idle();
    }

    private <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        // setup runs create, start, post-create and resume, and makes the activity visible, so the
        // returned screen is resumed and laid out.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private MainActivity startMain() {
        // The launcher intent from the package manager, so main is reached through the manifest
        // entry the home screen would use.
        return open(MainActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    private EditRecommendationActivity start(Intent intent) {
        return open(EditRecommendationActivity.class, intent);
    }

    /** The edit screen for the stored row of that name, as the list reads it and starts it for a tapped row. */
    private EditRecommendationActivity startStored(String name) {
        // The id is read as text by value and handed to the repository, which answers through the
        // callback. The test therefore polls until found has something, then unsubscribes so later
        // emissions, such as those after an edit, add nothing.
        List<Recommendation> found = new ArrayList<>();
        Subscription query = TestSupport.repository().getById(value("SELECT _id FROM recommendation WHERE name = ?", name), found::addAll);
        TestSupport.waitFor(() -> !found.isEmpty());
        query.unsubscribe();
        // The first item of the first answer is the stored recommendation the edit screen
        // receives.
        Recommendation stored = found.get(0);
        // startMain opens a real main screen to act as the caller of getStartIntent. That main
        // screen is also recorded for teardown.
        return start(EditRecommendationActivity.getStartIntent(startMain(), stored.getType(), stored));
    }

    private EditRecommendationActivity startNew(RecommendationType type) {
        // A null recommendation starts the form as a new one of the given type.
        return start(EditRecommendationActivity.getStartIntent(startMain(), type, null));
    }

    /** A device with NFC. */
    private static void withNfc() {
        // Sets both the adapter's hardware flag and the NFC system feature. Tests that never call
        // this, such as the share test, expect beam to stay hidden.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    }

    private static EditText field(EditRecommendationActivity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    private static void click(View view) {
        view.performClick();
        // Clicks can post work, such as showing a dialog or a sheet, to the main looper. Idling
        // runs it before the caller checks the result.
        idle();
    }

    private static Menu menu(EditRecommendationActivity activity) {
        // Idles first so a menu that was invalidated is rebuilt before its items are read.
        idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static boolean shown(EditRecommendationActivity activity, int itemId) {
        return menu(activity).findItem(itemId).isVisible();
    }

    private static void pick(EditRecommendationActivity activity, int itemId) {
        // Dispatches the item as if the user had chosen it. The idle afterwards lets any dialog or
        // save it posts run.
        menu(activity).performIdentifierAction(itemId, 0);
        idle();
    }

    private static void assertOffersNoActions(EditRecommendationActivity activity) {
        // None of the four actions may show on a form that is not stored.
        for (int item : new int[] {R.id.action_shareRecommendation, R.id.action_beamRecommendation,
                R.id.action_deleteRecommendation, R.id.action_moveRecommendation}) {
            assertFalse(shown(activity, item));
        }
    }

    private static AlertDialog dialog() {
        idle();
        // getLatestAlertDialog returns the most recently shown dialog. press clears it, so a later
        // call here cannot return an older prompt.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        click(dialog.getButton(button));
        // Resetting makes the next dialog() see only a dialog shown after this press.
        ShadowAlertDialog.reset();
    }

    /**
     * The main screen's fab on the second tab must add a row of that tab's type.
     */
    @Test
    public void addFromTheMainFabStoresANewRowOfTheTabsType() {
        MainActivity main = startMain();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager was moved to index 1, which the test expects to be the TO_TRY tab: the stored
        // type and tab 1's "(1)" count both depend on it.
        click(main.findViewById(R.id.fab));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EditRecommendationActivity.class.getName(), intent.getComponent().getClassName());

        EditRecommendationActivity activity = start(intent);
        // collapsingToolbar is read directly, which works because the test shares the activity's
        // package.
        assertEquals("New recommendation", String.valueOf(activity.collapsingToolbar.getTitle()));
        assertOffersNoActions(activity);
        field(activity, R.id.txt_recommendation_name).setText("Casablanca");
        field(activity, R.id.txt_recommendation_category).setText("Film");
        // a device whose locale writes other digits still stores the database's date format
        Locale locale = Locale.getDefault();
        // The default locale is switched only around the save click and restored in finally, so
        // later tests get the original locale even if the click throws.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            click(activity.findViewById(R.id.fab));
        } finally {
            Locale.setDefault(locale);
        }

        // The save finishes after the click returns, so the test polls for the single row.
        TestSupport.waitFor(() -> TestSupport.rowCount() == 1);
        assertEquals(RecommendationType.TO_TRY.getValueAsString(), value("SELECT type FROM recommendation WHERE name = 'Casablanca'"));
        assertEquals("Film", value("SELECT category FROM recommendation WHERE name = 'Casablanca'"));
        // The stored timestamp must be four digits, dash, two, dash, two, a space, then three
        // colon-separated pairs, all ASCII digits, whatever the locale.
        assertTrue(value("SELECT updated FROM recommendation WHERE name = 'Casablanca'").matches("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}"));
        assertTrue(activity.isFinishing());
        // The tab title gains "(1)" only once the list has counted the new row, so this polls.
        TestSupport.waitFor(() -> String.valueOf(((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).getText()).contains("(1)"));
    }

    @Test
    public void editFromATappedRowFillsTheFormAndUpdatesTheRow() {
        // Stores type, name, category and source. By, notes and link are left empty.
        TestSupport.store(RecommendationType.RECOMMENDATION, "Brazil", "Film", "Ann");
        MainActivity main = startMain();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rvRecommendations);
        // Waits for the list to show the row before tapping it.
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();

        EditRecommendationActivity activity = start(intent);
        assertEquals("Edit recommendation", String.valueOf(activity.collapsingToolbar.getTitle()));
        assertEquals("Brazil", field(activity, R.id.txt_recommendation_name).getText().toString());
        assertEquals("Film", field(activity, R.id.txt_recommendation_category).getText().toString());
        assertEquals("Ann", field(activity, R.id.txt_recommendation_source).getText().toString());
        field(activity, R.id.txt_recommendation_by).setText("Gilliam");
        click(activity.findViewById(R.id.fab));

        // Polls until the new by value lands, then checks that no second row was made and that the
        // untouched source kept its value.
        TestSupport.waitFor(() -> "Gilliam".equals(value("SELECT by FROM recommendation WHERE name = 'Brazil'")));
        assertEquals(1, TestSupport.rowCount());
        assertEquals("Ann", value("SELECT source FROM recommendation WHERE name = 'Brazil'"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksSaveOrDiscardOnlyWhenEdited() {
        TestSupport.store(RecommendationType.RECOMMENDATION, "Brazil", "Film", "Ann");
        // unchanged (its missing by, notes and link show blank): back closes at once
        EditRecommendationActivity unchanged = startStored("Brazil");
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Each startStored opens a fresh main and edit screen. Earlier ones stay open until
        // teardown.
        EditRecommendationActivity discarded = startStored("Brazil");
        field(discarded, R.id.txt_recommendation_name).setText("Brazil (1985)");
        discarded.onBackPressed();
        AlertDialog prompt = dialog();
        assertFalse(discarded.isFinishing());
        assertEquals("Save your changes?", shadowOf(prompt).getMessage().toString());
        assertEquals("Discard", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The negative button is Discard. The rename is dropped, which is why the next block can
        // still find the row as "Brazil".
        press(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(discarded.isFinishing());

        EditRecommendationActivity saved = startStored("Brazil");
        field(saved, R.id.txt_recommendation_name).setText("Brazil (1985)");
        saved.onBackPressed();
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(saved.isFinishing());
        // Saving from the prompt renames the same row rather than adding one, so the count stays
        // 1.
        TestSupport.waitFor(() -> value("SELECT _id FROM recommendation WHERE name = 'Brazil (1985)'") != null);
        assertEquals(1, TestSupport.rowCount());
    }

    /**
     * Sharing must email the stored recommendation with the nickname in place of its source and
     * log one share event.
     */
    @Test
    public void shareSendsTheStoredOneByEmailWithTheNicknameAsSourceAndLogsIt() throws Exception {
        // Storage is reported mounted so share can write its attachment file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestSupport.component().providePreferences().setPreferenceString(app().getString(R.string.key_nickname), "Nick");
        // over 36 characters, the most the analytics event takes
        String name = "The Hitchhiker's Guide to the Galaxy: The Complete Radio Series";
        // The name is exactly 36 characters up to "Galaxy", so the logged name is "The
        // Hitchhiker's Guide to the Galaxy".
        TestSupport.store(RecommendationType.RECOMMENDATION, name, "Radio", "Ann");
        EditRecommendationActivity activity = startStored(name);
        assertFalse("beam without NFC", shown(activity, R.id.action_beamRecommendation));
        assertTrue(shown(activity, R.id.action_shareRecommendation));
        // Events are cleared after the screen opened, so only what the share logs is counted.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app());
        analytics.clearLoggedEvents();

        pick(activity, R.id.action_shareRecommendation);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains(name));
        ArrayList<Uri> files = email.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Reads the first attached file from the path of its Uri, as UTF-8.
        String attached = new String(Files.readAllBytes(new File(files.get(0).getPath()).toPath()), StandardCharsets.UTF_8);
        // The attachment must carry the nickname and not the stored source.
        assertTrue(attached, attached.contains("Hitchhiker") && attached.contains("Nick") && !attached.contains("Ann"));
        assertFalse(activity.isFinishing());

        List<FirebaseAnalytics.LoggedEvent> events = analytics.getLoggedEvents();
        assertEquals(1, events.size());
        assertEquals(FirebaseAnalytics.Event.SHARE, events.get(0).name);
        assertEquals("edit", events.get(0).params.getString(FirebaseAnalytics.Param.ITEM_ID));
        assertEquals("edit", events.get(0).params.getString(FirebaseAnalytics.Param.ORIGIN));
        // The item name logged is the first 36 characters of the name, which for this name is "The
        // Hitchhiker's Guide to the Galaxy".
        assertEquals(name.substring(0, 36), events.get(0).params.getString(FirebaseAnalytics.Param.ITEM_NAME));
    }

    @Test
    public void beamIsOfferedWithNfcAndSetsTheNdefMessage() {
        withNfc();
        TestSupport.store(RecommendationType.RECOMMENDATION, "Brazil", "Film", "Ann");
        EditRecommendationActivity activity = startStored("Brazil");
        assertTrue(shown(activity, R.id.action_beamRecommendation));

        pick(activity, R.id.action_beamRecommendation);
        // The shadow NFC adapter records the message the screen set for pushing.
        NdefMessage message = shadowOf(NfcAdapter.getDefaultAdapter(activity)).getNdefPushMessage();
        // The first record's type bytes are the ASCII MIME type, and its payload is JSON holding
        // the name.
        assertEquals("application/json", new String(message.getRecords()[0].getType(), StandardCharsets.US_ASCII));
        assertTrue(new String(message.getRecords()[0].getPayload(), StandardCharsets.UTF_8).contains("Brazil"));
        // the second record starts this app on the receiving device
        assertEquals(NdefRecord.createApplicationRecord("net.brasatix.recommender"), message.getRecords()[1]);
        // A toast tells the user the beam is ready.
        assertEquals(app().getString(R.string.nfc_beam), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksFirstThenDeletesAndCloses() {
        TestSupport.store(RecommendationType.RECOMMENDATION, "Brazil", "Film", "Ann");
        EditRecommendationActivity activity = startStored("Brazil");

        pick(activity, R.id.action_deleteRecommendation);
        AlertDialog prompt = dialog();
        assertEquals("Delete this recommendation?", shadowOf(prompt).getMessage().toString());
        // The negative button keeps the screen open and the row stored.
        press(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertEquals(1, TestSupport.rowCount());

        pick(activity, R.id.action_deleteRecommendation);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // The delete finishes after the screen closes, so the test polls for an empty table.
        TestSupport.waitFor(() -> TestSupport.rowCount() == 0);
    }

    @Test
    public void moveSavesTheFormWithTheOtherTypeAndCloses() {
        TestSupport.store(RecommendationType.RECOMMENDATION, "Brazil", "Film", "Ann");
        // The new by value exists only in the form, not in the database.
        field(startStored("Brazil"), R.id.txt_recommendation_by).setText("Gilliam");
        // turned, as a device is: the screen is made again from its intent and saved state
        EditRecommendationActivity activity = (EditRecommendationActivity) started.get(started.size() - 1).recreate().get();
        // The controller recreated the screen from its intent and saved state. For a stored
        // RECOMMENDATION, the move item names the other list. The later by check proves the form's
        // unsaved value survived recreation.
        assertEquals("Move to Wish list", menu(activity).findItem(R.id.action_moveRecommendation).getTitle().toString());

        pick(activity, R.id.action_moveRecommendation);
        assertTrue(activity.isFinishing());
        // Polls until the same row's type flips to TO_TRY. The by value moves with it, and no row
        // is added.
        TestSupport.waitFor(() -> RecommendationType.TO_TRY.getValueAsString().equals(value("SELECT type FROM recommendation WHERE name = 'Brazil'")));
        assertEquals("Gilliam", value("SELECT by FROM recommendation WHERE name = 'Brazil'"));
        assertEquals(1, TestSupport.rowCount());
    }

    @Test
    public void browseOpensTheLinkAndRefusesAMalformedOne() {
        // A new form is enough here, since browsing needs no stored row.
        EditRecommendationActivity activity = startNew(RecommendationType.RECOMMENDATION);
        field(activity, R.id.txt_recommendation_uri).setText("https://example.org/brazil");
        click(activity.findViewById(R.id.launch_browser_button));
        // The browser intent is read from the application's queue of started activities.
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/brazil", view.getDataString());

        // Without a scheme the link is refused: a toast shows and nothing is started.
        field(activity, R.id.txt_recommendation_uri).setText("example.org/brazil");
        click(activity.findViewById(R.id.launch_browser_button));
        assertEquals(app().getString(R.string.error_browse_url), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void bottomSheetsListTheStoredValuesAndFillTheField() {
        // Categories Film, Film and Book list as "Book", "Film", and sources Ann, Cy and Ann list
        // as "Ann", "Cy". Each value appears once, in that order, across both types.
        TestSupport.store(RecommendationType.RECOMMENDATION, "Brazil", "Film", "Ann");
        TestSupport.store(RecommendationType.TO_TRY, "Casablanca", "Film", "Cy");
        TestSupport.store(RecommendationType.TO_TRY, "Ulysses", "Book", "Ann");
        EditRecommendationActivity activity = startNew(RecommendationType.RECOMMENDATION);

        // pickFromSheet taps the last value, so the category becomes "Film" and then the source
        // becomes "Cy".
        pickFromSheet(activity, R.id.expand_categories, CategoryBottomSheetFragment.class, R.id.category_list, "Book", "Film");
        assertEquals("Film", field(activity, R.id.txt_recommendation_category).getText().toString());
        pickFromSheet(activity, R.id.expand_sources, SourceBottomSheetFragment.class, R.id.source_list, "Ann", "Cy");
        assertEquals("Cy", field(activity, R.id.txt_recommendation_source).getText().toString());
    }

    /** Opens the sheet, checks it lists the values, taps the last one and checks the sheet closed. */
    private static void pickFromSheet(EditRecommendationActivity activity, int expander,
                                      Class<? extends BaseBottomSheetFragment> sheetClass, int listId, String... values) {
        // Tapping the expander shows the sheet as a fragment of the activity.
        click(activity.findViewById(expander));
        BaseBottomSheetFragment sheet = null;
        // Keeps the last fragment of the class in the manager's list. Null entries fail isInstance
        // and are skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (sheetClass.isInstance(fragment)) {
                sheet = (BaseBottomSheetFragment) fragment;
            }
        }
        assertNotNull("sheet not shown", sheet);
        assertTrue(sheet.getDialog().isShowing());
        ListView list = (ListView) sheet.getDialog().findViewById(listId);
        // The sheet fills its list after a query, so the test polls for exactly the expected count
        // and then checks each value's position.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == values.length);
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], list.getAdapter().getItem(i));
        }
        int last = values.length - 1;
        // The position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
        idle();
        // After a value is picked, the sheet must have removed itself.
        assertFalse(sheet.isAdded());
    }

    /**
     * A recommendation passed with no id is treated as new, and the dirty flag compares fields
     * with their starting values.
     */
    @Test
    public void formRules() {
        TestSupport.store(RecommendationType.TO_TRY, "Ulysses", "Book", "Ann");
        // a recommendation handed over with no id (as a shared one arrives) counts as not stored
        Recommendation unstored = new Recommendation();
        unstored.setType(RecommendationType.TO_TRY);
        unstored.setName("Brazil");
        withNfc();
        // NFC is switched on first, yet beam must still stay hidden because the recommendation is
        // not stored.
        EditRecommendationActivity activity = start(EditRecommendationActivity.getStartIntent(startMain(), RecommendationType.TO_TRY, unstored));
        assertEquals("New recommendation", String.valueOf(activity.collapsingToolbar.getTitle()));
        assertOffersNoActions(activity);
        // For TO_TRY the move item names the other list.
        assertEquals("Move to Recommendations", menu(activity).findItem(R.id.action_moveRecommendation).getTitle().toString());

        // hasBeenEdited: a new form is edited by any field that is not empty
        int[] fields = {R.id.txt_recommendation_name, R.id.txt_recommendation_by, R.id.txt_recommendation_category,
                R.id.txt_recommendation_source, R.id.txt_recommendation_notes, R.id.txt_recommendation_uri};
        // Each field is tried alone. Setting "x" makes the form dirty, and clearing it makes it
        // clean again, so the flag compares with the starting values and not with whether anything
        // was ever typed.
        EditRecommendationActivity added = startNew(RecommendationType.TO_TRY);
        RecommendationEditFragment form = (RecommendationEditFragment) added.getSupportFragmentManager().findFragmentByTag("edit_fragment_tag");
        assertFalse(form.isDirty());
        for (int id : fields) {
            field(added, id).setText("x");
            assertTrue(form.isDirty());
            field(added, id).setText("");
            assertFalse(form.isDirty());
        }

        // a stored one by any changed field, a blank field standing for a missing value
        EditRecommendationActivity edited = startStored("Ulysses");
        RecommendationEditFragment storedForm = (RecommendationEditFragment) edited.getSupportFragmentManager().findFragmentByTag("edit_fragment_tag");
        assertFalse(storedForm.isDirty());
        for (int id : fields) {
            String before = field(edited, id).getText().toString();
            field(edited, id).setText(before + "x");
            assertTrue(storedForm.isDirty());
            field(edited, id).setText(before);
            assertFalse(storedForm.isDirty());
        }
    }
}
