/*
 * Contract for producing the full share text of a list and the standalone promotional text.
 */
package net.brasatix.recommender.sharing;

import java.util.List;

import net.brasatix.recommender.model.Recommendation;

public interface ISharer {
    String getShareText(List<Recommendation> recommendations);
    String getViralityText();
}
