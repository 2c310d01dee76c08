/*
 * Supplies INdefMessageSharer by handing a NdefMessageSharer from the provider to
 * ApplicationModule.provideNdefMessageSharer each time get() runs, and rejecting a null result
 * with NullPointerException.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.sharing.INdefMessageSharer;
import net.brasatix.recommender.sharing.NdefMessageSharer;

public final class ApplicationModule_ProvideNdefMessageSharerFactory
    implements Factory<INdefMessageSharer> {
  private final ApplicationModule module;
  /**
   * Not resolved in the constructor, so building this factory does not touch the sharer; it is
   * obtained only when get() is invoked.
   */
  private final Provider<NdefMessageSharer> sharerProvider;

  public ApplicationModule_ProvideNdefMessageSharerFactory(
      ApplicationModule module, Provider<NdefMessageSharer> sharerProvider) {
    this.module = module;
    this.sharerProvider = sharerProvider;
  }

  @Override
  public INdefMessageSharer get() {
    return Preconditions.checkNotNull(
        module.provideNdefMessageSharer(sharerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INdefMessageSharer> create(
      ApplicationModule module, Provider<NdefMessageSharer> sharerProvider) {
    return new ApplicationModule_ProvideNdefMessageSharerFactory(module, sharerProvider);
  }

  /** Proxies {@link ApplicationModule#provideNdefMessageSharer(NdefMessageSharer)}. */
  public static INdefMessageSharer proxyProvideNdefMessageSharer(
      ApplicationModule instance, NdefMessageSharer sharer) {
    // Returns the module's result directly, without the null check.
    return instance.provideNdefMessageSharer(sharer);
  }
}
