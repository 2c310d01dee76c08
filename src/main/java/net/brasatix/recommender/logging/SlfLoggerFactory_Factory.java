package net.brasatix.recommender.logging;

import dagger.internal.Factory;

/**
 * Dagger factory; one shared stateless instance, yet every get() builds a new logger factory.
 */
public final class SlfLoggerFactory_Factory implements Factory<SlfLoggerFactory> {
  /**
   * The factory holds no state, so one instance serves every caller.
   */
  private static final SlfLoggerFactory_Factory INSTANCE = new SlfLoggerFactory_Factory();

  @Override
  public SlfLoggerFactory get() {
    // Nothing is cached; each call gives a new logger factory.
    return new SlfLoggerFactory();
  }

  /**
   * Always returns the same singleton factory.
   */
  public static Factory<SlfLoggerFactory> create() {
    return INSTANCE;
  }
}
