/*
 * Exposes IIntentContentTypeFinder as a Dagger Factory: the held provider yields an
 * IntentContentTypeFinder, ApplicationModule.provideIntentContentTypeFinder maps it to the
 * interface type, and get() refuses a null result. The module and provider are fixed at
 * construction and shared by every get() call.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.receiving.IIntentContentTypeFinder;
import net.brasatix.recommender.receiving.IntentContentTypeFinder;

public final class ApplicationModule_ProvideIntentContentTypeFinderFactory
    implements Factory<IIntentContentTypeFinder> {
  private final ApplicationModule module;
  private final Provider<IntentContentTypeFinder> finderProvider;

  public ApplicationModule_ProvideIntentContentTypeFinderFactory(
      ApplicationModule module,
      Provider<IntentContentTypeFinder> finderProvider) {
    this.module = module;
    this.finderProvider = finderProvider;
  }

  @Override
  public IIntentContentTypeFinder get() {
    // A null from the module produces a NullPointerException whose message names the non-@Nullable
    // @Provides rule, rather than returning null to the caller.
    return Preconditions.checkNotNull(
        module.provideIntentContentTypeFinder(finderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIntentContentTypeFinder> create(
      ApplicationModule module,
      Provider<IntentContentTypeFinder> finderProvider) {
    return new ApplicationModule_ProvideIntentContentTypeFinderFactory(module, finderProvider);
  }

  /**
   * Proxies {@link
   * ApplicationModule#provideIntentContentTypeFinder(net.brasatix.recommender.receiving.IntentContentTypeFinder)}.
   */
  public static IIntentContentTypeFinder proxyProvideIntentContentTypeFinder(
      ApplicationModule instance,
      IntentContentTypeFinder finder) {
    // Returns whatever the module gives, without the null check.
    return instance.provideIntentContentTypeFinder(finder);
  }
}
