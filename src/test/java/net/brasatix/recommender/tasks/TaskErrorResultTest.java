package net.brasatix.recommender.tasks;

import android.content.Context;

import net.brasatix.recommender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The message the receiving screen shows for each error code.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskErrorResultTest {

    @Test
    public void eachCodeHasItsMessage() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.error_bad_url), new TaskErrorResult(TaskErrorResult.INTENT_UNPACK_BAD_URL).getMessage(context));
        assertEquals(context.getString(R.string.error_read_http), new TaskErrorResult(TaskErrorResult.INTENT_UNPACK_BAD_HTTP_READ).getMessage(context));
        assertEquals(context.getString(R.string.error_bad_wikipedia_read), new TaskErrorResult(TaskErrorResult.INTENT_UNPACK_BAD_WIKIPEDIA_READ).getMessage(context));
        assertEquals(context.getString(R.string.error_unknown), new TaskErrorResult(TaskErrorResult.UNKNOWN).getMessage(context));
        assertEquals(context.getString(R.string.error_unknown), new TaskErrorResult(42).getMessage(context));
    }
}
