/*
 * Carries an Intent ready to send, the file URIs it attaches, and a count that EmailSharer sets to
 * -1 for a backup.
 */
package net.brasatix.recommender.sharing;

import android.content.Intent;
import android.net.Uri;

public class IntentShareResult {
    public int NumberOfRecommendations;
    public Intent SendIntent;
    public Uri[] FileUris;
}
