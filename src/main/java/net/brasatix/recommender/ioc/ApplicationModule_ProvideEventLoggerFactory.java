/*
 * Supplies IEventLogger instances for injection and rejects a null from
 * ApplicationModule.provideEventLogger with a NullPointerException carrying a fixed message. The
 * static proxy offers the same module call without the provider or null check.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.analytics.EventLogger;
import net.brasatix.recommender.analytics.IEventLogger;

/**
 * Factory for IEventLogger. It builds an EventLogger from eventLoggerProvider and passes it through
 * the module method.
 */
public final class ApplicationModule_ProvideEventLoggerFactory implements Factory<IEventLogger> {
  private final ApplicationModule module;
  private final Provider<EventLogger> eventLoggerProvider;

  public ApplicationModule_ProvideEventLoggerFactory(ApplicationModule module,
      Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Every call requests a new value from eventLoggerProvider and runs the module method again,
   * since no result is stored.
   */
  @Override
  public IEventLogger get() {
    return Preconditions.checkNotNull(
        module.provideEventLogger(eventLoggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring entry; the module and provider are stored as given, so a null surfaces only when
   * get first runs.
   */
  public static Factory<IEventLogger> create(ApplicationModule module,
      Provider<EventLogger> eventLoggerProvider) {
    return new ApplicationModule_ProvideEventLoggerFactory(module, eventLoggerProvider);
  }

  /** Proxies {@link ApplicationModule#provideEventLogger(EventLogger)}. */
  public static IEventLogger proxyProvideEventLogger(ApplicationModule instance, EventLogger eventLogger) {
    return instance.provideEventLogger(eventLogger);
  }
}
