/*
 * Carries an NFC message and the number of recommendations packed into it.
 */
package net.brasatix.recommender.sharing;

import android.nfc.NdefMessage;

public class NdefMessageShareResult {
    public int NumberOfRecommendations;
    public NdefMessage Message;
}
