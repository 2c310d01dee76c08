package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.analytics.EventLogger;
import net.brasatix.recommender.analytics.IEventLogger;

/**
 * Factory for IEventLogger. It builds an EventLogger from loggerProvider and passes it through the
 * module method.
 */
public final class ApplicationModule_ProvideEventLoggerFactory implements Factory<IEventLogger> {
  private final ApplicationModule module;
  private final Provider<EventLogger> loggerProvider;

  public ApplicationModule_ProvideEventLoggerFactory(ApplicationModule module,
      Provider<EventLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IEventLogger get() {
    // A null logger from the module throws here, because the binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideEventLogger(loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEventLogger> create(ApplicationModule module,
      Provider<EventLogger> loggerProvider) {
    return new ApplicationModule_ProvideEventLoggerFactory(module, loggerProvider);
  }

  /** Proxies {@link ApplicationModule#provideEventLogger(EventLogger)}. */
  public static IEventLogger proxyProvideEventLogger(ApplicationModule instance, EventLogger logger) {
    return instance.provideEventLogger(logger);
  }
}
