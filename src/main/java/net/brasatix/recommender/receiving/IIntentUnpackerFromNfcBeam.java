/*
 * Contract for extracting a list of recommendations from an Intent's beamed payload.
 */
package net.brasatix.recommender.receiving;

import android.content.Intent;

import java.util.List;

import net.brasatix.recommender.model.Recommendation;

/**
 * Implementations return the whole list taken from one Intent.
 */
public interface IIntentUnpackerFromNfcBeam {
    List<Recommendation> getRecommendationsFromPayload(Intent intent);
}
