/*
 * Wraps ApplicationModule.provideOpenHelper, which takes no arguments, as the Factory for
 * SQLiteOpenHelper; get() asks the module each time and rejects null.
 */
package net.brasatix.recommender.ioc;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideOpenHelperFactory
    implements Factory<SQLiteOpenHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOpenHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SQLiteOpenHelper get() {
    // With no provider to consult, the module alone decides which helper each call receives.
    return Preconditions.checkNotNull(
        module.provideOpenHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(ApplicationModule module) {
    return new ApplicationModule_ProvideOpenHelperFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideOpenHelper()}. */
  public static SQLiteOpenHelper proxyProvideOpenHelper(ApplicationModule instance) {
    // No null check here, unlike get().
    return instance.provideOpenHelper();
  }
}
