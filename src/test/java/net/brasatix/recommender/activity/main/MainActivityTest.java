/*
 * Drives the main screen in Robolectric tests. Each test stores rows through TestSupport, launches
 * MainActivity, then acts on its views: search text, drawer rows, long presses, action mode items
 * and dialog buttons. It then polls until each tab's list shows the expected "title - subtitle"
 * rows. The private helpers at the end read state straight from the view tree: tab finds a tab's
 * list fragment by its type, rows and drawerRows lay a RecyclerView out at a fixed size so it
 * creates its children, and find walks the hierarchy depth-first for a view class. Results are
 * checked through waitForRows or TestSupport.waitFor, and most actions are followed by idle before
 * the next step reads any view.
 */
package net.brasatix.recommender.activity.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.brasatix.recommender.R;
import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.activity.editRecommendation.EditRecommendationActivity;
import net.brasatix.recommender.event.DbSubscriptionRestartRequired;
import net.brasatix.recommender.fragment.recommendation.RecommendationListFragment;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import static net.brasatix.recommender.TestSupport.idle;
import static net.brasatix.recommender.model.RecommendationType.RECOMMENDATION;
import static net.brasatix.recommender.model.RecommendationType.TO_TRY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's jobs, run from the launcher intent with rows stored through the app's
 * repository: tabs, search, the category drawer, multi-select, delete all and the events that move
 * the tabs or restart the lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Two rows of the first type are stored in reverse name order, one with a source and one with
     * an empty source. The screen lists them by name (Alien first), and only the row with a source
     * gets "from Ann" after its category.
     */
    @Test
    public void tabsShowEachTypeByNameAndTheEmptyText() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "Ann");
        TestSupport.store(RECOMMENDATION, "Alien", "Film", "");
        MainActivity activity = TestSupport.launchMain();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);

        waitForRows(activity, RECOMMENDATION, "Alien - Film", "Brazil - Film from Ann");
        // Each tab title carries the count of rows it shows: two here, and zero for the wish list,
        // which stores nothing.
        assertEquals("Recommendations (2)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Wish list (0)", String.valueOf(tabs.getTabAt(1).getText()));
        // An empty tab with no search or category active shows the plain empty text, not the
        // filtered one.
        assertEquals(activity.getString(R.string.no_recommendations_tabbed_text1), emptyText(activity, TO_TRY));

        // A search that matches nothing turns both tabs to the filtered empty text. The first
        // tab's count drops from 2 to 0, so the count follows the filtered list, not the stored
        // total.
        type(activity, "nothing like it");
        waitForRows(activity, RECOMMENDATION);
        assertEquals(activity.getString(R.string.no_recommendations_tabbed_filtered_text1), emptyText(activity, RECOMMENDATION));
        assertEquals(activity.getString(R.string.no_recommendations_tabbed_filtered_text1), emptyText(activity, TO_TRY));
        assertEquals("Recommendations (0)", String.valueOf(tabs.getTabAt(0).getText()));
    }

    @Test
    public void searchFiltersEveryTabAndClearShowsAllAgain() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "");
        TestSupport.store(RECOMMENDATION, "Alien", "Film", "");
        TestSupport.store(TO_TRY, "Abraxas", "CD", "");
        TestSupport.store(TO_TRY, "Cabaret", "Film", "");
        MainActivity activity = TestSupport.launchMain();
        waitForRows(activity, TO_TRY, "Abraxas - CD", "Cabaret - Film");

        // "bra" keeps Brazil, whose name starts with "Bra", and Abraxas, which has "bra" inside
        // it. Matching is therefore case-insensitive and not anchored at the start, and it applies
        // to both tabs at once.
        type(activity, "bra");
        waitForRows(activity, RECOMMENDATION, "Brazil - Film");
        waitForRows(activity, TO_TRY, "Abraxas - CD");

        // The clear button empties the search field, and both tabs return to every stored row.
        activity.findViewById(R.id.search_clear).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.search_view)).getText().toString());
        waitForRows(activity, RECOMMENDATION, "Alien - Film", "Brazil - Film");
        waitForRows(activity, TO_TRY, "Abraxas - CD", "Cabaret - Film");
    }

    /**
     * The drawer lists "Clear filter" first, then each distinct category from both tabs once,
     * sorted by name.
     */
    @Test
    public void drawerListsCategoriesTogglesOneAndClears() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "");
        TestSupport.store(RECOMMENDATION, "Blue", "CD", "");
        TestSupport.store(TO_TRY, "Cabaret", "Stage", "");
        TestSupport.store(TO_TRY, "Uncategorised", "", "");
        MainActivity activity = TestSupport.launchMain();
        waitForRows(activity, RECOMMENDATION, "Blue - CD", "Brazil - Film");
        // The row with no category adds no row to the drawer.
        assertEquals(Arrays.asList("Clear filter", "CD", "Film", "Stage"), drawerRows(activity));

        // Checking Film filters both tabs. The wish list has no Film row, so it shows nothing.
        tapDrawer(activity, "Film");
        waitForRows(activity, RECOMMENDATION, "Brazil - Film");
        waitForRows(activity, TO_TRY);
        assertEquals(Arrays.asList("Clear filter", "CD", "Film *", "Stage"), drawerRows(activity));

        // A second tap on the same category unchecks it and lifts the filter.
        tapDrawer(activity, "Film");
        waitForRows(activity, RECOMMENDATION, "Blue - CD", "Brazil - Film");
        assertEquals(Arrays.asList("Clear filter", "CD", "Film", "Stage"), drawerRows(activity));

        // Two checked categories combine as either-or: CD keeps Blue on the first tab, and Stage
        // keeps Cabaret on the second.
        tapDrawer(activity, "CD");
        tapDrawer(activity, "Stage");
        waitForRows(activity, RECOMMENDATION, "Blue - CD");
        waitForRows(activity, TO_TRY, "Cabaret - Stage");
        assertEquals(Arrays.asList("Clear filter", "CD *", "Film", "Stage *"), drawerRows(activity));

        // A new category rebuilds the drawer's list, keeping both checks.
        TestSupport.store(RECOMMENDATION, "Aida", "Opera", "");
        // The drawer rebuilds by itself after the store, so this polls rather than asserting once.
        // Opera sorts between Film and Stage, and both earlier checks survive the rebuild.
        TestSupport.waitFor(() -> drawerRows(activity).equals(Arrays.asList("Clear filter", "CD *", "Film", "Opera", "Stage *")));

        // Clear filter unchecks every category at once, and Aida, stored while CD and Stage were
        // checked, now shows first by name.
        tapDrawer(activity, "Clear filter");
        waitForRows(activity, RECOMMENDATION, "Aida - Opera", "Blue - CD", "Brazil - Film");
        assertEquals(Arrays.asList("Clear filter", "CD", "Film", "Opera", "Stage"), drawerRows(activity));
    }

    /**
     * The only Stage row is deleted while Stage is the sole checked category. The drawer then
     * drops Stage, nothing is left checked, and both tabs stop filtering.
     */
    @Test
    public void aSelectedCategoryWhoseRowsAreGoneStopsFiltering() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "");
        TestSupport.store(TO_TRY, "Cabaret", "Stage", "");
        MainActivity activity = TestSupport.launchMain();
        waitForRows(activity, TO_TRY, "Cabaret - Stage");
        tapDrawer(activity, "Stage");
        // With only Stage checked, the first tab has no matching row.
        waitForRows(activity, RECOMMENDATION);

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // The wish list tab is selected first, so the long press is made on that tab's list.
        longPress(activity, TO_TRY, "Cabaret");
        clickActionItem(activity, R.id.action_deleteRecommendation);
        // The positive button confirms the delete. The next lines check that Brazil is back and
        // that the wish list shows the unfiltered empty text.
        prompt(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        TestSupport.waitFor(() -> drawerRows(activity).equals(Arrays.asList("Clear filter", "Film")));
        waitForRows(activity, RECOMMENDATION, "Brazil - Film");
        assertEquals(activity.getString(R.string.no_recommendations_tabbed_text1), emptyText(activity, TO_TRY));
    }

    @Test
    public void categoryAndSearchCombine() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "");
        TestSupport.store(RECOMMENDATION, "Alien", "Film", "");
        TestSupport.store(RECOMMENDATION, "Brothers in Arms", "CD", "");
        TestSupport.store(RECOMMENDATION, "Brassed Off", "Play", "");
        MainActivity activity = TestSupport.launchMain();
        waitForRows(activity, RECOMMENDATION, "Alien - Film", "Brassed Off - Play", "Brazil - Film", "Brothers in Arms - CD");

        // Film and CD are checked, then "br" is typed. Brassed Off matches the search but is a
        // Play, and Alien is a Film but does not match, so only rows passing both filters remain.
        tapDrawer(activity, "Film");
        tapDrawer(activity, "CD");
        type(activity, "br");
        waitForRows(activity, RECOMMENDATION, "Brazil - Film", "Brothers in Arms - CD");
    }

    @Test
    public void longPressLocksTabsAndPagerUntilTheModeEnds() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "");
        MainActivity activity = TestSupport.launchMain();
        waitForRows(activity, RECOMMENDATION, "Brazil - Film");
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs);
        View pager = activity.findViewById(R.id.viewpager);
        // Before any selection, the tab strip does not intercept a down event.
        assertFalse(tabs.onInterceptTouchEvent(down()));

        // A long press starts the multi-select action mode with its title and marks the pressed
        // row as selected.
        longPress(activity, RECOMMENDATION, "Brazil");
        assertEquals(activity.getString(R.string.multi_select_action_mode_title), actionModeTitle(activity));
        assertTrue(row(activity, RECOMMENDATION, "Brazil").isSelected());
        // No NFC on this device: no beam item.
        assertFalse(actionModeMenu(activity).findItem(R.id.action_beamRecommendation).isVisible());
        // While the mode is on, the tab strip intercepts a down event and the pager does not
        // handle one, so neither tab taps nor swipes reach them.
        assertTrue(tabs.onInterceptTouchEvent(down()));
        assertFalse(pager.onTouchEvent(down()));

        // The mode bar's close button ends the mode. After idle the bar is no longer shown,
        // touches pass through again, and the row's selection is cleared.
        actionBarContextView(activity).findViewById(R.id.action_mode_close_button).performClick();
        idle();
        assertNull(actionBarContextViewShown(activity));
        assertFalse(tabs.onInterceptTouchEvent(down()));
        assertTrue(pager.onTouchEvent(down()));
        assertFalse(row(activity, RECOMMENDATION, "Brazil").isSelected());
    }

    @Test
    public void moveSendsTheSelectionToTheOtherListAndTheScreenFollows() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "");
        TestSupport.store(RECOMMENDATION, "Alien", "Film", "");
        TestSupport.store(RECOMMENDATION, "Cabaret", "Film", "");
        MainActivity activity = TestSupport.launchMain();
        waitForRows(activity, RECOMMENDATION, "Alien - Film", "Brazil - Film", "Cabaret - Film");

        longPress(activity, RECOMMENDATION, "Brazil");
        // In the mode a tap adds a row to the selection.
        row(activity, RECOMMENDATION, "Cabaret").performClick();
        // Move sends both selected rows, Brazil and Cabaret, to the wish list. The pager moves to
        // index 1, the list they landed in, and that tab's count reads 2.
        clickActionItem(activity, R.id.action_moveRecommendation);

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        waitForRows(activity, TO_TRY, "Brazil - Film", "Cabaret - Film");
        waitForRows(activity, RECOMMENDATION, "Alien - Film");
        assertEquals("Wish list (2)", String.valueOf(((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).getText()));
    }

    @Test
    public void shareStartsTheEmailChooserWithTheFileAndTheNicknameAsSource() throws Exception {
        // The nickname preference is set before launch, so the share below can read it as the
        // sender.
        TestSupport.component().providePreferences()
                .setPreferenceString(RuntimeEnvironment.getApplication().getString(R.string.key_nickname), "Zed");
        // The stored row has a source of its own (Ann), a link and notes, all of which the share
        // output is checked against.
        TestSupport.store(new Recommendation.Builder().type(RECOMMENDATION).name("Brazil").category("Film")
                .source("Ann").uri("https://example.com/brazil").notes("Dystopia"));
        MainActivity activity = TestSupport.launchMain();
        waitForRows(activity, RECOMMENDATION, "Brazil - Film from Ann");

        // No storage for the attachment: a message and no chooser.
        longPress(activity, RECOMMENDATION, "Brazil");
        clickActionItem(activity, R.id.action_shareRecommendation);
        // The failed share shows the storage error toast and starts no activity.
        assertEquals(activity.getString(R.string.storage_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once external storage reports mounted, the same selection shares successfully.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        longPress(activity, RECOMMENDATION, "Brazil");
        clickActionItem(activity, R.id.action_shareRecommendation);

        // The started activity is a chooser whose title is the share text, wrapping the email
        // intent as its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.email_share_text), String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // SEND_MULTIPLE carries its attachments as a list of stream URIs, here a single file.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        assertEquals("vnd.android.cursor.dir/email", email.getType());
        assertEquals("I Recommend", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the subject line and a blank line, then the row's name, link and notes each
        // on a line, a dashed line, and the fixed closing text.
        assertEquals("I Recommend\n\nBrazil\nhttps://example.com/brazil\nDystopia\n------\n\n"
                + "If you want to keep recommendations organised on your phone then try out the app, its free. \n"
                + "https://play.google.com/store/apps/details?id=net.brasatix.recommender\n\n",
                email.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> files = email.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        assertTrue(files.get(0).getPath(), files.get(0).getPath().endsWith(".recommendation"));
        // The attachment is read straight from its path. Its JSON holds the row's name and the
        // nickname Zed, but not the stored source Ann, so the shared copy carries the sender's
        // nickname as its source.
        String json = new String(Files.readAllBytes(new File(files.get(0).getPath()).toPath()), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("Brazil") && json.contains("Zed") && !json.contains("Ann"));
        // The stored row keeps its own source.
        waitForRows(activity, RECOMMENDATION, "Brazil - Film from Ann");
    }

    @Test
    public void beamOnADeviceWithNfcSetsTheMessage() {
        // A device with NFC; without it the beam item is hidden (see the long-press test).
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // The package manager also reports the NFC feature, alongside the shadow adapter's
        // hardware flag.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "");
        MainActivity activity = TestSupport.launchMain();
        waitForRows(activity, RECOMMENDATION, "Brazil - Film");
        longPress(activity, RECOMMENDATION, "Brazil");
        // With NFC present, the beam item is visible in the mode's menu.
        assertTrue(actionModeMenu(activity).findItem(R.id.action_beamRecommendation).isVisible());
        clickActionItem(activity, R.id.action_beamRecommendation);

        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        // The first record of the NDEF push message set on the default adapter carries the row,
        // with its name in the payload.
        String payload = new String(shadowOf(adapter).getNdefPushMessage().getRecords()[0].getPayload(), StandardCharsets.UTF_8);
        assertTrue(payload, payload.contains("Brazil"));
        assertEquals(activity.getString(R.string.nfc_beam), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheSelectionOnlyAfterYes() {
        TestSupport.store(TO_TRY, "Brazil", "Film", "");
        TestSupport.store(TO_TRY, "Alien", "Film", "");
        MainActivity activity = TestSupport.launchMain();
        // On the second tab, so the answer must reach that tab's list.
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        waitForRows(activity, TO_TRY, "Alien - Film", "Brazil - Film");

        longPress(activity, TO_TRY, "Brazil");
        clickActionItem(activity, R.id.action_deleteRecommendation);
        AlertDialog prompt = prompt(activity);
        assertEquals(activity.getString(R.string.delete_message), shadowOf(prompt).getMessage().toString());
        // The negative answer leaves the rows in place, yet the mode still ends and its bar is
        // hidden.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(actionBarContextViewShown(activity));

        // Deletes run in order, so had "no" deleted Brazil the list would never show it alone.
        longPress(activity, TO_TRY, "Alien");
        clickActionItem(activity, R.id.action_deleteRecommendation);
        // The positive answer deletes Alien only. rowCount confirms the store itself holds one
        // row, not just the list.
        prompt(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRows(activity, TO_TRY, "Brazil - Film");
        assertEquals(1, TestSupport.rowCount());
        assertNull(actionBarContextViewShown(activity));
    }

    @Test
    public void deleteAllAsksFirstThenEmptiesEveryList() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "");
        TestSupport.store(TO_TRY, "Cabaret", "Film", "");
        MainActivity activity = TestSupport.launchMain();
        waitForRows(activity, TO_TRY, "Cabaret - Film");

        // clickMenuItem returns true only when the options menu handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_delete_all));
        AlertDialog prompt = prompt(activity);
        assertEquals(activity.getString(R.string.delete_all_message), shadowOf(prompt).getMessage().toString());
        // Answering no keeps both stored rows.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, TestSupport.rowCount());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_delete_all));
        // Answering yes empties both tabs and the store. The wish list then shows the plain empty
        // text.
        prompt(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRows(activity, RECOMMENDATION);
        waitForRows(activity, TO_TRY);
        assertEquals(0, TestSupport.rowCount());
        assertEquals(activity.getString(R.string.no_recommendations_tabbed_text1), emptyText(activity, TO_TRY));
    }

    @Test
    public void addingFromTheEditScreenBringsTheMainScreenToThatTypesTab() {
        MainActivity activity = TestSupport.launchMain();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // The test starts on the second tab, so the jump checked below is visible as a change of
        // page.
        assertEquals(1, pager.getCurrentItem());

        // The edit screen for a new recommendation of the first list, as the fab opens it there.
        EditRecommendationActivity edit = Robolectric.buildActivity(EditRecommendationActivity.class,
                EditRecommendationActivity.getStartIntent(activity, RECOMMENDATION, null)).setup().get();
        ((EditText) edit.findViewById(R.id.txt_recommendation_name)).setText("Brazil");
        ((EditText) edit.findViewById(R.id.txt_recommendation_category)).setText("Film");
        // Saving through the edit screen's fab finishes that screen. The main screen's pager moves
        // to index 0, the tab of the saved type, and the new row appears there.
        edit.findViewById(R.id.fab).performClick();
        assertTrue(edit.isFinishing());

        assertEquals(0, pager.getCurrentItem());
        waitForRows(activity, RECOMMENDATION, "Brazil - Film");
    }

    @Test
    public void dbSubscriptionRestartMakesTheListsAndDrawerQueryAgain() {
        TestSupport.store(RECOMMENDATION, "Brazil", "Film", "");
        MainActivity activity = TestSupport.launchMain();
        waitForRows(activity, RECOMMENDATION, "Brazil - Film");

        // Written past SqlBrite, so no live query hears of it: only a new subscription shows it.
        TestSupport.component().provideDatabase()
                .execute("INSERT INTO recommendation (type, name, category) VALUES (0, 'Alien', 'Horror')");
        // idle lets pending work run. The list still shows Brazil only, showing that the direct
        // insert reached no live query.
        idle();
        assertEquals(Collections.singletonList("Brazil - Film"), rows(activity, RECOMMENDATION));

        // Each event names the query to restart: "getByType" refreshes the lists with Alien, while
        // the drawer still lacks Horror until "getCategories" is sent.
        TestSupport.component().provideEventBus().send(new DbSubscriptionRestartRequired("getByType"));
        waitForRows(activity, RECOMMENDATION, "Alien - Horror", "Brazil - Film");
        assertEquals(Arrays.asList("Clear filter", "Film"), drawerRows(activity));

        TestSupport.component().provideEventBus().send(new DbSubscriptionRestartRequired("getCategories"));
        TestSupport.waitFor(() -> drawerRows(activity).equals(Arrays.asList("Clear filter", "Film", "Horror")));
    }

    // ---- driving the screen ----

    private static MotionEvent down() {
        // The down event has zero times and meta state at point (10, 10), enough for the intercept
        // and touch checks. Each call builds a fresh event.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
    }

    /**
     * Setting the text stands in for typing. Callers then poll for the filtered rows rather than
     * expecting them at once.
     */
    private static void type(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_view)).setText(text);
    }

    /**
     * The list fragment is picked by its type rather than by page index. It fails with an
     * AssertionError when no attached list fragment has that type.
     */
    private static RecommendationListFragment tab(MainActivity activity, RecommendationType type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecommendationListFragment
                    && ((RecommendationListFragment) fragment).getRecommendationType() == type) {
                return (RecommendationListFragment) fragment;
            }
        }
        throw new AssertionError("no tab for " + type);
    }

    /** The rows a tab shows, "title - subtitle"; none while its empty text shows. */
    private static List<String> rows(MainActivity activity, RecommendationType type) {
        View page = tab(activity, type).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rvRecommendations);
        List<String> rows = new ArrayList<>();
        // A hidden list must come with the empty layout showing. The result is then empty, so
        // waitForRows with no expected rows matches only the empty state.
        if (list.getVisibility() != View.VISIBLE) {
            assertEquals(View.VISIBLE, page.findViewById(R.id.layNoData).getVisibility());
            return rows;
        }
        // The RecyclerView is laid out first, because without a measure and layout pass it has no
        // child views to read.
        layOut(list);
        // Only children laid out in the 480 by 800 area are read, which covers the few rows each
        // test stores.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.recommendation_row_label)).getText() + " - "
                    + ((TextView) row.findViewById(R.id.recommendation_row_sub_label)).getText());
        }
        return rows;
    }

    /** Lays a list out on a phone-sized area, so it makes its rows. */
    private static void layOut(View list) {
        // EXACTLY specs force this size whatever the list's own layout parameters ask for.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static void waitForRows(MainActivity activity, RecommendationType type, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            // The rows must equal the expected list exactly, in order.
            TestSupport.waitFor(() -> rows(activity, type).equals(want));
        } catch (AssertionError e) {
            assertEquals(want, rows(activity, type));
            throw e;
        }
    }

    private static String emptyText(MainActivity activity, RecommendationType type) {
        View page = tab(activity, type).getView();
        // emptyText asserts that the empty layout is showing before reading its text, so calling
        // it on a tab that shows rows fails.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layNoData).getVisibility());
        return ((TextView) page.findViewById(R.id.txtNoData)).getText().toString();
    }

    /**
     * The name must match a row's title exactly, and only children already laid out are searched.
     * This method does no layout itself and relies on an earlier rows call, usually through
     * waitForRows.
     */
    private static View row(MainActivity activity, RecommendationType type, String name) {
        RecyclerView list = (RecyclerView) tab(activity, type).getView().findViewById(R.id.rvRecommendations);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.recommendation_row_label)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void longPress(MainActivity activity, RecommendationType type, String name) {
        // The long click must report handled, and idle lets the action mode start before its bar
        // or menu is read.
        assertTrue(row(activity, type, name).performLongClick());
        idle();
    }

    private static NavigationView navigationView(MainActivity activity) {
        return (NavigationView) activity.findViewById(R.id.nav_view);
    }

    /** The drawer's list as it shows: each row's title, with " *" when it shows as checked. */
    private static List<String> drawerRows(MainActivity activity) {
        List<String> rows = new ArrayList<>();
        for (CheckedTextView row : drawerRowViews(activity)) {
            rows.add(row.getText() + (row.isChecked() ? " *" : ""));
        }
        return rows;
    }

    private static List<CheckedTextView> drawerRowViews(MainActivity activity) {
        // The NavigationView shows its menu in an inner RecyclerView found by depth-first search,
        // and laying it out makes its rows exist.
        RecyclerView list = (RecyclerView) find(navigationView(activity), RecyclerView.class);
        layOut(list);
        List<CheckedTextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children with no CheckedTextView inside are skipped, so only item rows are returned.
            View text = find(list.getChildAt(i), CheckedTextView.class);
            if (text != null) {
                rows.add((CheckedTextView) text);
            }
        }
        return rows;
    }

    /** A tap on a row of the drawer's list. */
    private static void tapDrawer(MainActivity activity, String title) {
        for (CheckedTextView row : drawerRowViews(activity)) {
            if (row.getText().toString().equals(title)) {
                ((View) row.getParent()).performClick();
                // idle lets the check and filter change run before the next read.
                idle();
                return;
            }
        }
        throw new AssertionError("no drawer row " + title);
    }

    private static View actionBarContextView(MainActivity activity) {
        // Any ActionBarContextView in the window counts here, visible or not. Callers needing it
        // shown check visibility themselves.
        View found = find(activity.getWindow().getDecorView(), ActionBarContextView.class);
        assertNotNull("no action mode bar", found);
        return found;
    }

    private static View actionBarContextViewShown(MainActivity activity) {
        View found = find(activity.getWindow().getDecorView(), ActionBarContextView.class);
        // A bar still in the tree but hidden counts as not shown, which is how tests confirm the
        // mode has ended.
        return found != null && found.getVisibility() == View.VISIBLE ? found : null;
    }

    private static String actionModeTitle(MainActivity activity) {
        return String.valueOf(((ActionBarContextView) actionBarContextView(activity)).getTitle());
    }

    private static Menu actionModeMenu(MainActivity activity) {
        View bar = actionBarContextView(activity);
        // The menu is read only while the bar is visible, so this also asserts that the mode is
        // active.
        assertEquals(View.VISIBLE, bar.getVisibility());
        return ((ActionMenuView) find(bar, ActionMenuView.class)).getMenu();
    }

    /** A tap on an action mode item, from the bar or its overflow. */
    private static void clickActionItem(MainActivity activity, int id) {
        // performIdentifierAction returns true only when an item with that id ran, and idle lets
        // its result settle.
        assertTrue(actionModeMenu(activity).performIdentifierAction(id, 0));
        idle();
    }

    private static AlertDialog prompt(MainActivity activity) {
        // idle comes first, so a dialog fragment shown by the last click is attached and showing
        // before the search.
        idle();
        // The first dialog fragment whose dialog is showing is taken, and its dialog is cast to
        // AlertDialog.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (AlertDialog) ((DialogFragment) fragment).getDialog();
            }
        }
        throw new AssertionError("no prompt shown");
    }

    /**
     * The search is depth-first and pre-order. The view itself is checked before its children, the
     * first match wins, and null means no view of that class exists.
     */
    private static View find(View view, Class<?> kind) {
        if (kind.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
