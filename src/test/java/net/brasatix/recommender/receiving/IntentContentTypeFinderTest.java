package net.brasatix.recommender.receiving;

import android.content.Intent;
import android.net.Uri;

import net.brasatix.recommender.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The kinds of intent the receiving activities get, told apart by the graph's finder.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentContentTypeFinderTest {

    private static IntentContentType typeOf(Intent intent) {
        // Uses the graph's finder, the same one the receiving activities use.
        return TestSupport.component().provideIntentContentTypeFinder().getTypeOfContent(intent);
    }

    /** The kinds no screen test delivers: the others are told apart on the receiving screens. */
    @Test
    public void kindsTheScreensDoNotReach() {
        assertEquals(IntentContentType.ContentUri, typeOf(new Intent(Intent.ACTION_VIEW,
                Uri.parse("content://com.example.mail/attachment/1"))));
        // a link in a VIEW is no recommendation file
        assertEquals(IntentContentType.Unknown, typeOf(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/"))));
        // a link with a space in it is text, not a link to download
        assertEquals(IntentContentType.Text, typeOf(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://example.com/a b")));
    }
}
