/*
 * Dagger factory that builds a RecommendationRepository from a logger factory, a BriteDatabase and
 * an event bus.
 */
package net.brasatix.recommender.data.repository;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.logging.ILoggerFactory;

public final class RecommendationRepository_Factory implements Factory<RecommendationRepository> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<IEventBus> eventBusProvider;

  public RecommendationRepository_Factory(
      Provider<ILoggerFactory> loggerProvider,
      Provider<BriteDatabase> dbProvider,
      Provider<IEventBus> eventBusProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RecommendationRepository get() {
    // Each call builds a new repository, and each repository subscribes its own three write
    // subjects in its constructor. Any instance not shared through scoping therefore needs its own
    // close to end those subscriptions.
    return new RecommendationRepository(
        loggerProvider.get(), dbProvider.get(), eventBusProvider.get());
  }

  public static Factory<RecommendationRepository> create(
      Provider<ILoggerFactory> loggerProvider,
      Provider<BriteDatabase> dbProvider,
      Provider<IEventBus> eventBusProvider) {
    return new RecommendationRepository_Factory(loggerProvider, dbProvider, eventBusProvider);
  }
}
