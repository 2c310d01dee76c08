/*
 * Contract for building one Recommendation from the text an Intent carries.
 */
package net.brasatix.recommender.receiving;

import android.content.Intent;

import net.brasatix.recommender.model.Recommendation;

public interface IIntentUnpackerFromText {
    Recommendation getRecommendationFromText(Intent intent);
}
