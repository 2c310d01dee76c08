/*
 * Exposes ApplicationModule.provideWikipediaService as a Factory of IQueryService. Each get call
 * fetches a QueryService from serviceProvider and passes it through the module method. The
 * returned value is checked for null, and nothing is cached between calls.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.rest.wikipedia.IQueryService;
import net.brasatix.recommender.rest.wikipedia.QueryService;

public final class ApplicationModule_ProvideWikipediaServiceFactory implements Factory<IQueryService> {
  private final ApplicationModule module;
  private final Provider<QueryService> serviceProvider;

  public ApplicationModule_ProvideWikipediaServiceFactory(
      ApplicationModule module,
      Provider<QueryService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IQueryService get() {
    // Rejects a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideWikipediaService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IQueryService> create(
      ApplicationModule module,
      Provider<QueryService> serviceProvider) {
    return new ApplicationModule_ProvideWikipediaServiceFactory(module, serviceProvider);
  }

  /** Proxies {@link ApplicationModule#provideWikipediaService}. */
  public static IQueryService proxyProvideWikipediaService(
      ApplicationModule instance,
      QueryService service) {
    // Passes the given QueryService straight to the module, without provider lookup or null check.
    return instance.provideWikipediaService(service);
  }
}
