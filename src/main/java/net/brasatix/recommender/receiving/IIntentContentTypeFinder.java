/*
 * Contract for classifying an Intent's payload as one IntentContentType value.
 */
package net.brasatix.recommender.receiving;

import android.content.Intent;

public interface IIntentContentTypeFinder {
    IntentContentType getTypeOfContent(Intent intent);
}
