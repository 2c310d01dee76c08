/*
 * Stores three rows through the app's repository: two of type RECOMMENDATION and one of type
 * TO_TRY. It then launches the main activity and waits until the first tab's title shows a count
 * of two. Finally it builds a text picture of the tab titles and the visible row labels, prints
 * it, and checks that one stored name appears.
 */
package net.brasatix.recommender;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import net.brasatix.recommender.model.RecommendationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * Starts the app as Android does: the manifest's Application, then its launcher activity, with
 * rows saved before it; prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsTabsAndRows() {
        TestSupport.store(RecommendationType.RECOMMENDATION, "Brazil", "Film", "Ann");
        TestSupport.store(RecommendationType.RECOMMENDATION, "Blood on the Tracks", "CD", "Bob");
        TestSupport.store(RecommendationType.TO_TRY, "Casablanca", "Film", "Cy");

        final Activity activity = TestSupport.launchMain();
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // The title counts are filled in by queries on the io threads, so the screen is read only
        // once the count appears; waitFor fails after ten seconds.
        TestSupport.waitFor(() -> String.valueOf(tabs.getTabAt(0).getText()).contains("(2)"));

        StringBuilder screen = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            screen.append("[").append(tabs.getTabAt(i).getText()).append("] ");
        }
        screen.append("\n");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvRecommendations);
        for (int i = 0; i < list.getChildCount(); i++) {
            screen.append("  ").append(((TextView) list.getChildAt(i).findViewById(R.id.recommendation_row_label)).getText())
                    .append(" - ").append(((TextView) list.getChildAt(i).findViewById(R.id.recommendation_row_sub_label)).getText())
                    .append("\n");
        }
        System.out.println(screen);
        // If the check fails, its message is the whole printed screen.
        assertTrue(screen.toString(), screen.toString().contains("Blood on the Tracks"));
    }
}
