/*
 * Fills the logger and db fields of a BaseFragment from two providers kept since construction.
 * injectMembers rejects a null target and then sets both fields, logger first, while the static
 * injectLogger and injectDb each set one field from a provider passed in. Every assignment calls
 * its provider's get at that moment, so whether fragments share an instance depends only on the
 * provider.
 */
package net.brasatix.recommender.fragment;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<SqlBrite> dbProvider;

  public BaseFragment_MembersInjector(
      Provider<ILoggerFactory> loggerProvider, Provider<SqlBrite> dbProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ILoggerFactory> loggerProvider, Provider<SqlBrite> dbProvider) {
    return new BaseFragment_MembersInjector(loggerProvider, dbProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logger = loggerProvider.get();
    instance.db = dbProvider.get();
  }

  public static void injectLogger(
      BaseFragment instance, Provider<ILoggerFactory> loggerProvider) {
    instance.logger = loggerProvider.get();
  }

  public static void injectDb(BaseFragment instance, Provider<SqlBrite> dbProvider) {
    instance.db = dbProvider.get();
  }
}
