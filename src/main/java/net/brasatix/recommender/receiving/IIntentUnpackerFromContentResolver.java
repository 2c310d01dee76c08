/*
 * Contract for reading recommendations from the content an Intent points to, opened through the
 * given ContentResolver.
 */
package net.brasatix.recommender.receiving;

import android.content.ContentResolver;
import android.content.Intent;

import java.util.List;

import net.brasatix.recommender.model.Recommendation;

public interface IIntentUnpackerFromContentResolver {
    List<Recommendation> getRecommendationsFromContent(Intent intent, ContentResolver contentResolver);
}
