/*
 * Stores string settings in the injected SharedPreferences, one value per key.
 */
package net.brasatix.recommender.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class PreferencesProvider implements IPreferencesProvider
{
    private Context context;
    private SharedPreferences preferences;

    @Inject
    public PreferencesProvider(
            Context context,
            SharedPreferences preferences)
    {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public String getPreferenceString(String key)
    {
        // Returns null when the key has never been set.
        return preferences.getString(key, null);
    }

    @Override
    public void setPreferenceString(String key, String value)
    {
        // commit() writes synchronously before returning, so a read that follows sees the new
        // value.
        preferences.edit().putString(key, value).commit();
    }

}
