/*
 * Supplies IIntentUnpackerFromNfcBeam by asking its provider for an IntentUnpackerFromNfcBeam and
 * handing it to ApplicationModule.provideIntentUnpackerFromNfcBeam on every get(). A null from the
 * module is turned into a NullPointerException with a fixed message. create builds the factory,
 * while the static proxy calls the module directly with an unpacker the caller already has.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.receiving.IIntentUnpackerFromNfcBeam;
import net.brasatix.recommender.receiving.IntentUnpackerFromNfcBeam;

public final class ApplicationModule_ProvideIntentUnpackerFromNfcBeamFactory
    implements Factory<IIntentUnpackerFromNfcBeam> {
  private final ApplicationModule module;
  /**
   * Stored unresolved, so obtaining the unpacker is deferred until get() runs.
   */
  private final Provider<IntentUnpackerFromNfcBeam> unpackerProvider;

  public ApplicationModule_ProvideIntentUnpackerFromNfcBeamFactory(
      ApplicationModule module,
      Provider<IntentUnpackerFromNfcBeam> unpackerProvider) {
    this.module = module;
    this.unpackerProvider = unpackerProvider;
  }

  @Override
  public IIntentUnpackerFromNfcBeam get() {
    return Preconditions.checkNotNull(
        module.provideIntentUnpackerFromNfcBeam(unpackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIntentUnpackerFromNfcBeam> create(
      ApplicationModule module,
      Provider<IntentUnpackerFromNfcBeam> unpackerProvider) {
    return new ApplicationModule_ProvideIntentUnpackerFromNfcBeamFactory(module, unpackerProvider);
  }

  /**
   * Proxies {@link
   * ApplicationModule#provideIntentUnpackerFromNfcBeam(net.brasatix.recommender.receiving.IntentUnpackerFromNfcBeam)}.
   */
  public static IIntentUnpackerFromNfcBeam proxyProvideIntentUnpackerFromNfcBeam(
      ApplicationModule instance,
      IntentUnpackerFromNfcBeam unpacker) {
    return instance.provideIntentUnpackerFromNfcBeam(unpacker);
  }
}
