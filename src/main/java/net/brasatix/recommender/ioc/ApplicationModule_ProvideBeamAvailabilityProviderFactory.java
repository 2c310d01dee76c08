/*
 * Factory behind the IBeamAvailabilityProvider binding. get obtains a BeamAvailabilityProvider
 * from providerProvider, hands it to ApplicationModule.provideBeamAvailabilityProvider and checks
 * that the result is non-null before returning it. create is the static entry used to wire the
 * factory, and proxyProvideBeamAvailabilityProvider calls the module method straight through,
 * skipping both the provider and the null check.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.sharing.BeamAvailabilityProvider;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

public final class ApplicationModule_ProvideBeamAvailabilityProviderFactory implements Factory<IBeamAvailabilityProvider> {
  private final ApplicationModule module;
  /**
   * Source of the concrete BeamAvailabilityProvider; it is queried on every get, since this
   * factory caches nothing.
   */
  private final Provider<BeamAvailabilityProvider> providerProvider;

  public ApplicationModule_ProvideBeamAvailabilityProviderFactory(ApplicationModule module,
      Provider<BeamAvailabilityProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IBeamAvailabilityProvider get() {
    return Preconditions.checkNotNull(
        module.provideBeamAvailabilityProvider(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBeamAvailabilityProvider> create(ApplicationModule module,
      Provider<BeamAvailabilityProvider> providerProvider) {
    return new ApplicationModule_ProvideBeamAvailabilityProviderFactory(module, providerProvider);
  }

  /** Proxies {@link ApplicationModule#provideBeamAvailabilityProvider(BeamAvailabilityProvider)}. */
  public static IBeamAvailabilityProvider proxyProvideBeamAvailabilityProvider(ApplicationModule instance,
                                                                               BeamAvailabilityProvider provider) {
    return instance.provideBeamAvailabilityProvider(provider);
  }
}
