package net.brasatix.recommender.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is used by daggers generated code to satify depenancies - do not edit
 *
 * This class creates a new instance of the preferences provider
 */
public final class PreferencesProvider_Factory implements Factory<PreferencesProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public PreferencesProvider_Factory(
            Provider<Context> contextProvider,
            Provider<SharedPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PreferencesProvider get() {
        return new PreferencesProvider(
                contextProvider.get(),
                preferencesProvider.get()
                );
    }

    public static Factory<PreferencesProvider> create(
            Provider<Context> contextProvider,
            Provider<SharedPreferences> preferencesProvider) {
        return new PreferencesProvider_Factory(contextProvider, preferencesProvider);
    }
}
