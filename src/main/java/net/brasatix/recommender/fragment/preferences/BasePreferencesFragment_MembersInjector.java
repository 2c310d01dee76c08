/*
 * Fills the logger and db fields of a BasePreferencesFragment from two providers kept since
 * construction. injectMembers throws NullPointerException for a null target, then sets logger and
 * db in that order. injectLogger and injectDb are static and each set a single field from a
 * provider passed in. Every field gets whatever its provider's get returns at the time of the
 * call.
 */
package net.brasatix.recommender.fragment.preferences;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class BasePreferencesFragment_MembersInjector
    implements MembersInjector<BasePreferencesFragment> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<SqlBrite> dbProvider;

  public BasePreferencesFragment_MembersInjector(
      Provider<ILoggerFactory> loggerProvider, Provider<SqlBrite> dbProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<BasePreferencesFragment> create(
      Provider<ILoggerFactory> loggerProvider, Provider<SqlBrite> dbProvider) {
    return new BasePreferencesFragment_MembersInjector(loggerProvider, dbProvider);
  }

  @Override
  public void injectMembers(BasePreferencesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logger = loggerProvider.get();
    instance.db = dbProvider.get();
  }

  public static void injectLogger(
      BasePreferencesFragment instance, Provider<ILoggerFactory> loggerProvider) {
    instance.logger = loggerProvider.get();
  }

  public static void injectDb(
      BasePreferencesFragment instance, Provider<SqlBrite> dbProvider) {
    instance.db = dbProvider.get();
  }
}
