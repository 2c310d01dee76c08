package net.brasatix.recommender.tasks;

import android.content.Context;

import net.brasatix.recommender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * A code with no message of its own gives the unknown-error message; the others are shown by the
 * share-receive screen's tests.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskErrorResultTest {

    @Test
    public void anUnknownCodeGivesTheUnknownErrorMessage() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected text is read from resources rather than written out, so rewording
        // error_unknown does not break this test.
        assertEquals(context.getString(R.string.error_unknown), new TaskErrorResult(42).getMessage(context));
    }
}
