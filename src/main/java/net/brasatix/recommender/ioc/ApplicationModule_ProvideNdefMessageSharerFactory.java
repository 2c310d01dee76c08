package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.sharing.INdefMessageSharer;
import net.brasatix.recommender.sharing.NdefMessageSharer;

/**
 * Supplies INdefMessageSharer from NdefMessageSharer through
 * ApplicationModule.provideNdefMessageSharer.
 */
public final class ApplicationModule_ProvideNdefMessageSharerFactory
    implements Factory<INdefMessageSharer> {
  private final ApplicationModule module;
  private final Provider<NdefMessageSharer> shaererProvider;

  public ApplicationModule_ProvideNdefMessageSharerFactory(
      ApplicationModule module, Provider<NdefMessageSharer> shaererProvider) {
    this.module = module;
    this.shaererProvider = shaererProvider;
  }

  @Override
  public INdefMessageSharer get() {
    // The sharer is requested on every get, and null from the module method throws.
    return Preconditions.checkNotNull(
        module.provideNdefMessageSharer(shaererProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INdefMessageSharer> create(
      ApplicationModule module, Provider<NdefMessageSharer> shaererProvider) {
    return new ApplicationModule_ProvideNdefMessageSharerFactory(module, shaererProvider);
  }

  /** Proxies {@link ApplicationModule#provideNdefMessageSharer(NdefMessageSharer)}. */
  public static INdefMessageSharer proxyProvideNdefMessageSharer(
      ApplicationModule instance, NdefMessageSharer shaerer) {
    return instance.provideNdefMessageSharer(shaerer);
  }
}
