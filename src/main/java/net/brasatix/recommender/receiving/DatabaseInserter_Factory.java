/*
 * Dagger factory that holds a logger-factory provider and a BriteDatabase provider. On every get()
 * it builds a new DatabaseInserter from one value of each; create() wraps the same constructor.
 */
package net.brasatix.recommender.receiving;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class DatabaseInserter_Factory implements Factory<DatabaseInserter> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<BriteDatabase> dbProvider;

  public DatabaseInserter_Factory(Provider<ILoggerFactory> loggerProvider, Provider<BriteDatabase> dbProvider) {  
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * No instance is cached here, so whether the database is shared depends on the provider's scope.
   */
  @Override  public DatabaseInserter get() {  
    return new DatabaseInserter(loggerProvider.get(), dbProvider.get());  }

  public static Factory<DatabaseInserter> create(Provider<ILoggerFactory> loggerProvider, Provider<BriteDatabase> dbProvider) {  
    return new DatabaseInserter_Factory(loggerProvider, dbProvider);
  }
}
