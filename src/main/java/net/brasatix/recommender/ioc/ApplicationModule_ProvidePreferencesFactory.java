/*
 * Binds IPreferencesProvider by passing a PreferencesProvider from the injected provider into
 * ApplicationModule.providePreferences and null-checking the result in get().
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.preferences.PreferencesProvider;

public final class ApplicationModule_ProvidePreferencesFactory
    implements Factory<IPreferencesProvider> {
  private final ApplicationModule module;
  /**
   * A javax.inject.Provider for the concrete preferences class, distinct from the
   * IPreferencesProvider this factory returns despite the similar names.
   */
  private final Provider<PreferencesProvider> prefsProvider;

  public ApplicationModule_ProvidePreferencesFactory(
      ApplicationModule module, Provider<PreferencesProvider> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IPreferencesProvider get() {
    return Preconditions.checkNotNull(
        module.providePreferences(prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPreferencesProvider> create(
      ApplicationModule module, Provider<PreferencesProvider> prefsProvider) {
    return new ApplicationModule_ProvidePreferencesFactory(module, prefsProvider);
  }

  /** Proxies {@link ApplicationModule#providePreferences(PreferencesProvider)}. */
  public static IPreferencesProvider proxyProvidePreferences(
      ApplicationModule instance, PreferencesProvider prefs) {
    // Direct module call for a caller that already holds a PreferencesProvider; the result is not
    // null-checked.
    return instance.providePreferences(prefs);
  }
}
