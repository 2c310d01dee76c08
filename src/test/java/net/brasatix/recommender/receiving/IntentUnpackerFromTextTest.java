/*
 * Passes shared ACTION_SEND text through the graph's text unpacker and compares four fields of the
 * result: name, by, category and uri.
 */
package net.brasatix.recommender.receiving;

import android.content.Intent;

import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.model.Recommendation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Shared text (ACTION_SEND) turned into a recommendation by the graph's text unpacker.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentUnpackerFromTextTest {

    private static String unpack(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        Recommendation r = TestSupport.component().provideIntentUnpackerFromText().getRecommendationFromText(intent);
        // String concatenation prints a null field as null, which is how the expected strings mark
        // fields left unset.
        return r.getName() + "|" + r.getBy() + "|" + r.getCategory() + "|" + r.getUri();
    }

    @Test
    public void kindleShares() {
        // A quoted title followed by "by" and an author gives the name, the author and Book. The
        // link in the text is not kept, so uri is null.
        assertEquals("Dune|Frank Herbert|Book|null",
                unpack("I'm 42% through \"Dune\" by Frank Herbert\nhttp://amzn.to/1AbCdEf"));
        assertEquals("Emma|Jane Austen|Book|null",
                unpack("I finished this book and think you might like it - \"Emma\" by Jane Austen on Kindle http://www.amazon.com/dp/B0001"));
    }

    @Test
    public void textWithALink() {
        // The text before the link, with its " - " dropped, becomes the name. Words after the link
        // are left out, and the link becomes the uri.
        assertEquals("Brazil the film|null|WebSite|https://example.com/brazil",
                unpack("Brazil - the film https://example.com/brazil worth seeing"));
        // The link decides the category: this feed link gives Podcast, and the store-details link
        // below gives App.
        assertEquals("Radio show|null|Podcast|http://example.com/feed.xml",
                unpack("Radio show http://example.com/feed.xml"));
        assertEquals("Explorer|null|App|https://play.google.com/store/apps/details?id=x",
                unpack("Explorer https://play.google.com/store/apps/details?id=x"));
    }

    @Test
    public void plainTextIsTheName() {
        // With no link and no quoted title, the whole text becomes the name and every other field
        // stays null.
        assertEquals("Try the lasagne at Gino's|null|null|null", unpack("Try the lasagne at Gino's"));
    }
}
