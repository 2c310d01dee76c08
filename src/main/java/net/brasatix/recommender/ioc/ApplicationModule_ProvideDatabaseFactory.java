/*
 * Factory for the BriteDatabase binding: get fetches a SqlBrite and a SQLiteOpenHelper from their
 * providers, passes both to ApplicationModule.provideDatabase and rejects a null result. It is the
 * only factory here with two dependencies, and its provider arguments map in order onto the module
 * method's parameters.
 */
package net.brasatix.recommender.ioc;

import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDatabaseFactory implements Factory<BriteDatabase> {
  private final ApplicationModule module;
  private final Provider<SqlBrite> sqlBriteProvider;
  private final Provider<SQLiteOpenHelper> helperProvider;

  public ApplicationModule_ProvideDatabaseFactory(ApplicationModule module,
      Provider<SqlBrite> sqlBriteProvider, Provider<SQLiteOpenHelper> helperProvider) {
    this.module = module;
    this.sqlBriteProvider = sqlBriteProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Resolves sqlBrite first and then the helper, each anew on every call, before the module wraps
   * them; a null from the module becomes a NullPointerException carrying the message below.
   */
  @Override
  public BriteDatabase get() {
    return Preconditions.checkNotNull(
        module.provideDatabase(sqlBriteProvider.get(), helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BriteDatabase> create(ApplicationModule module,
      Provider<SqlBrite> sqlBriteProvider, Provider<SQLiteOpenHelper> helperProvider) {
    return new ApplicationModule_ProvideDatabaseFactory(module, sqlBriteProvider, helperProvider);
  }

  /** Proxies {@link ApplicationModule#provideDatabase(SqlBrite, SQLiteOpenHelper)}. */
  public static BriteDatabase proxyProvideDatabase(ApplicationModule instance, SqlBrite sqlBrite,
                                                   SQLiteOpenHelper helper) {
    return instance.provideDatabase(sqlBrite, helper);
  }
}
