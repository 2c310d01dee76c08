/*
 * Hands out SqlBrite through ApplicationModule.provideSqlBrite, calling the module on every get()
 * and turning a null result into a NullPointerException.
 */
package net.brasatix.recommender.ioc;

import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSqlBriteFactory implements Factory<SqlBrite> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSqlBriteFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SqlBrite get() {
    return Preconditions.checkNotNull(
        module.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SqlBrite> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSqlBriteFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideSqlBrite()}. */
  public static SqlBrite proxyProvideSqlBrite(ApplicationModule instance) {
    // Same module call without the null check, for callers that need the raw result.
    return instance.provideSqlBrite();
  }
}
