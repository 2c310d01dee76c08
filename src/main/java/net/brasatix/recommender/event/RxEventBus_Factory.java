package net.brasatix.recommender.event;

import dagger.internal.Factory;

/**
 * Dagger factory; one shared stateless instance, yet every get() builds a new bus.
 */
public final class RxEventBus_Factory implements Factory<RxEventBus> {
  private static final RxEventBus_Factory INSTANCE = new RxEventBus_Factory();

  @Override
  public RxEventBus get() {
    // Senders and listeners given different buses from here never see each other's events.
    return new RxEventBus();
  }

  /**
   * Always returns the same singleton factory.
   */
  public static Factory<RxEventBus> create() {
    return INSTANCE;
  }
}
