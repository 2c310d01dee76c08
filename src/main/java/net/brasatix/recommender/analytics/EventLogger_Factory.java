/*
 * Dagger factory that builds an EventLogger from a provided Context.
 */
package net.brasatix.recommender.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLogger_Factory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  public EventLogger_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    // Each call makes a new EventLogger and a new FirebaseAnalytics.getInstance lookup. Any reuse
    // comes from scoping outside this class.
    return new EventLogger(contextProvider.get());
  }

  public static Factory<EventLogger> create(Provider<Context> contextProvider) {
    return new EventLogger_Factory(contextProvider);
  }
}
