/*
 * Maps an IntentUnpackerFromUrl into the IIntentUnpackerFromUrl binding through
 * ApplicationModule.provideIntentUnpackerUrl, whose name drops "From" while the types keep it.
 * get() fetches from the provider, calls the module, and fails with NullPointerException on a null
 * result.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.receiving.IIntentUnpackerFromUrl;
import net.brasatix.recommender.receiving.IntentUnpackerFromUrl;

public final class ApplicationModule_ProvideIntentUnpackerUrlFactory
    implements Factory<IIntentUnpackerFromUrl> {
  private final ApplicationModule module;
  /**
   * Consulted on each get(), never at construction time.
   */
  private final Provider<IntentUnpackerFromUrl> unpackerProvider;

  public ApplicationModule_ProvideIntentUnpackerUrlFactory(
      ApplicationModule module,
      Provider<IntentUnpackerFromUrl> unpackerProvider) {
    this.module = module;
    this.unpackerProvider = unpackerProvider;
  }

  @Override
  public IIntentUnpackerFromUrl get() {
    return Preconditions.checkNotNull(
        module.provideIntentUnpackerUrl(unpackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIntentUnpackerFromUrl> create(
      ApplicationModule module,
      Provider<IntentUnpackerFromUrl> unpackerProvider) {
    return new ApplicationModule_ProvideIntentUnpackerUrlFactory(module, unpackerProvider);
  }

  /**
   * Proxies {@link
   * ApplicationModule#provideIntentUnpackerUrl(net.brasatix.recommender.receiving.IntentUnpackerFromUrl)}.
   */
  public static IIntentUnpackerFromUrl proxyProvideIntentUnpackerUrl(
      ApplicationModule instance,
      IntentUnpackerFromUrl unpacker) {
    // Same module call as get(), but with the caller's unpacker and no null check.
    return instance.provideIntentUnpackerUrl(unpacker);
  }
}
