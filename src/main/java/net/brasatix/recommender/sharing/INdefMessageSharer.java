/*
 * Extends the text sharing contract with ways to pack one recommendation or a list into an NFC
 * NdefMessage, returned with a count.
 */
package net.brasatix.recommender.sharing;

import java.util.List;

import net.brasatix.recommender.model.Recommendation;

public interface INdefMessageSharer extends ISharer {
    NdefMessageShareResult getMessage(Recommendation recommendation);
    NdefMessageShareResult getMessage(List<Recommendation> recommendations);
}
