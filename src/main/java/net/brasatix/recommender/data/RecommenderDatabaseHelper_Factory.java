/*
 * Dagger factory for RecommenderDatabaseHelper. It builds the helper with its constructor
 * arguments, then passes it through a members injector before handing it out.
 */
package net.brasatix.recommender.data;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;

public final class RecommenderDatabaseHelper_Factory implements Factory<RecommenderDatabaseHelper> {
  /**
   * Applied to each helper after construction, for any members set by injection rather than
   * through the constructor.
   */
  private final MembersInjector<RecommenderDatabaseHelper> recommenderDatabaseHelperMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ILoggerFactory> loggerProvider;

  public RecommenderDatabaseHelper_Factory(
      MembersInjector<RecommenderDatabaseHelper> recommenderDatabaseHelperMembersInjector,
      Provider<Context> contextProvider,
      Provider<ILoggerFactory> loggerProvider) {
    this.recommenderDatabaseHelperMembersInjector = recommenderDatabaseHelperMembersInjector;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RecommenderDatabaseHelper get() {
    // Construction comes first and member injection second, so injected members are not yet set
    // while the constructor runs. MembersInjectors.injectMembers returns the same instance it was
    // given, and each call builds a new helper.
    return MembersInjectors.injectMembers(
        recommenderDatabaseHelperMembersInjector,
        new RecommenderDatabaseHelper(contextProvider.get(), loggerProvider.get()));
  }

  public static Factory<RecommenderDatabaseHelper> create(
      MembersInjector<RecommenderDatabaseHelper> recommenderDatabaseHelperMembersInjector,
      Provider<Context> contextProvider,
      Provider<ILoggerFactory> loggerProvider) {
    return new RecommenderDatabaseHelper_Factory(
        recommenderDatabaseHelperMembersInjector, contextProvider, loggerProvider);
  }
}
