/*
 * Contract for reading and writing string preferences by key.
 */
package net.brasatix.recommender.preferences;

public interface IPreferencesProvider
{
    String getPreferenceString(String key);
    void setPreferenceString(String key, String value);
}
