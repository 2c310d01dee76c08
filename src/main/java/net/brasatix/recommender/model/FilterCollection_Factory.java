package net.brasatix.recommender.model;

import dagger.internal.Factory;

/**
 * Dagger factory; one shared stateless instance, yet every get() builds a new filter collection.
 */
public final class FilterCollection_Factory implements Factory<FilterCollection> {
  private static final FilterCollection_Factory INSTANCE = new FilterCollection_Factory();

  @Override
  public FilterCollection get() {
    // Each get() gives a separate collection, so filter state is never shared between injected
    // users.
    return new FilterCollection();
  }

  /**
   * Always returns the same singleton factory.
   */
  public static Factory<FilterCollection> create() {
    return INSTANCE;
  }
}
