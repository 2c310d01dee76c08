package net.brasatix.recommender.ioc;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no provider dependency; the module opens the app's private preferences file.
 */
public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // provideSharedPreferences runs on each call, and null throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ApplicationModule module) {
    // Each call gives a new factory around the same module.
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideSharedPreferences()}. */
  public static SharedPreferences proxyProvideSharedPreferences(ApplicationModule instance) {
    // No null check here, unlike get; a null result is passed on.
    return instance.provideSharedPreferences();
  }
}
