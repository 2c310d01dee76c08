/*
 * Factory for the IEventBus binding: get takes an RxEventBus from eventBusProvider, passes it
 * through ApplicationModule.provideEventBus and fails with a NullPointerException on null. The
 * static proxy calls the module method with no provider or check.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.event.RxEventBus;

public final class ApplicationModule_ProvideEventBusFactory implements Factory<IEventBus> {
  private final ApplicationModule module;
  private final Provider<RxEventBus> eventBusProvider;

  public ApplicationModule_ProvideEventBusFactory(ApplicationModule module,
      Provider<RxEventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call asks eventBusProvider again; this method itself never reuses an earlier bus.
   */
  @Override
  public IEventBus get() {
    return Preconditions.checkNotNull(
        module.provideEventBus(eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEventBus> create(ApplicationModule module,
      Provider<RxEventBus> eventBusProvider) {
    return new ApplicationModule_ProvideEventBusFactory(module, eventBusProvider);
  }

  /** Proxies {@link ApplicationModule#provideEventBus(RxEventBus)}. */
  public static IEventBus proxyProvideEventBus(ApplicationModule instance, RxEventBus eventBus) {
    return instance.provideEventBus(eventBus);
  }
}
