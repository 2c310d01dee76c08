/*
 * Turns ApplicationModule.provideIntentUnpackerFromContentResolver into the Factory for
 * IIntentUnpackerFromContentResolver. Each get() walks the same chain: fetch an
 * IntentUnpackerFromContentResolver from the provider, pass it to the module, and null-check the
 * outcome before returning it. Both fields are final and set once, so get() changes no state of
 * its own.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.receiving.IIntentUnpackerFromContentResolver;
import net.brasatix.recommender.receiving.IntentUnpackerFromContentResolver;

public final class ApplicationModule_ProvideIntentUnpackerFromContentResolverFactory
    implements Factory<IIntentUnpackerFromContentResolver> {
  private final ApplicationModule module;
  /**
   * This class keeps no copy of the unpacker, so whether successive get() calls see the same
   * instance depends entirely on what this provider returns.
   */
  private final Provider<IntentUnpackerFromContentResolver> unpackerProvider;

  public ApplicationModule_ProvideIntentUnpackerFromContentResolverFactory(
      ApplicationModule module,
      Provider<IntentUnpackerFromContentResolver> unpackerProvider) {
    this.module = module;
    this.unpackerProvider = unpackerProvider;
  }

  @Override
  public IIntentUnpackerFromContentResolver get() {
    return Preconditions.checkNotNull(
        module.provideIntentUnpackerFromContentResolver(unpackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIntentUnpackerFromContentResolver> create(
      ApplicationModule module,
      Provider<IntentUnpackerFromContentResolver> unpackerProvider) {
    return new ApplicationModule_ProvideIntentUnpackerFromContentResolverFactory(
        module, unpackerProvider);
  }

  /**
   * Proxies {@link
   * ApplicationModule#provideIntentUnpackerFromContentResolver(net.brasatix.recommender.receiving.IntentUnpackerFromContentResolver)}.
   */
  public static IIntentUnpackerFromContentResolver proxyProvideIntentUnpackerFromContentResolver(
      ApplicationModule instance,
      IntentUnpackerFromContentResolver unpacker) {
    // Bypasses the null check that get() applies.
    return instance.provideIntentUnpackerFromContentResolver(unpacker);
  }
}
