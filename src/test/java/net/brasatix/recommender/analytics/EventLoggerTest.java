package net.brasatix.recommender.analytics;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import net.brasatix.recommender.R;
import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.activity.editRecommendation.EditRecommendationActivity;
import net.brasatix.recommender.activity.main.MainActivity;
import net.brasatix.recommender.model.RecommendationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Share events logged by the app's screens reach the analytics stand-in, values cut at 36
 * characters; the receive events are checked with the receiving screens' tests.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);

    @Before
    public void clear() {
        analytics.clearLoggedEvents();
    }

    private FirebaseAnalytics.LoggedEvent lastEvent() {
        List<FirebaseAnalytics.LoggedEvent> events = analytics.getLoggedEvents();
        assertTrue(events.size() > 0);
        return events.get(events.size() - 1);
    }

    @Test
    public void sharingFromTheEditScreenIsLoggedWithValuesCutAt36() {
        String name = "The Hitchhiker's Guide to the Galaxy: The Complete Radio Series";
        TestSupport.store(RecommendationType.RECOMMENDATION, name, "Radio", "Ann");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.rvRecommendations);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        EditRecommendationActivity editScreen = Robolectric.buildActivity(EditRecommendationActivity.class, edit).setup().get();
        shadowOf(editScreen).clickMenuItem(R.id.action_shareRecommendation);

        FirebaseAnalytics.LoggedEvent shared = lastEvent();
        assertEquals(FirebaseAnalytics.Event.SHARE, shared.name);
        Bundle params = shared.params;
        assertEquals("edit", params.getString(FirebaseAnalytics.Param.ITEM_ID));
        assertEquals("edit", params.getString(FirebaseAnalytics.Param.ORIGIN));
        assertEquals(name.substring(0, 36), params.getString(FirebaseAnalytics.Param.ITEM_NAME));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(editScreen).getNextStartedActivity().getAction());
    }
}
