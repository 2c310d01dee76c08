package net.brasatix.recommender.ioc;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no provider dependency; the module builds the mapper with unknown JSON fields ignored.
 */
public final class ApplicationModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideObjectMapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    // provideObjectMapper runs on each call, and null throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectMapper> create(ApplicationModule module) {
    // Each call gives a new factory around the same module.
    return new ApplicationModule_ProvideObjectMapperFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideObjectMapper()}. */
  public static ObjectMapper proxyProvideObjectMapper(ApplicationModule instance) {
    // No null check here, unlike get; a null result is passed on.
    return instance.provideObjectMapper();
  }
}
