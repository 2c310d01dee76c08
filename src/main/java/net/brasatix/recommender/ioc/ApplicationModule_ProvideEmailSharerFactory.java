/*
 * Factory for the IEmailIntentSharer binding: get asks sharerProvider for an EmailSharer, routes
 * it through ApplicationModule.provideEmailSharer and rejects null. create wires it; the static
 * proxy skips both the provider and the null check.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.sharing.EmailSharer;
import net.brasatix.recommender.sharing.IEmailIntentSharer;

public final class ApplicationModule_ProvideEmailSharerFactory implements Factory<IEmailIntentSharer> {
  private final ApplicationModule module;
  private final Provider<EmailSharer> sharerProvider;

  public ApplicationModule_ProvideEmailSharerFactory(ApplicationModule module,
      Provider<EmailSharer> sharerProvider) {
    this.module = module;
    this.sharerProvider = sharerProvider;
  }

  /**
   * The provider is asked again on every call, and since provideEmailSharer returns its argument
   * unchanged, the result is whatever sharerProvider supplies.
   */
  @Override
  public IEmailIntentSharer get() {
    return Preconditions.checkNotNull(
        module.provideEmailSharer(sharerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEmailIntentSharer> create(ApplicationModule module,
      Provider<EmailSharer> sharerProvider) {
    return new ApplicationModule_ProvideEmailSharerFactory(module, sharerProvider);
  }

  /** Proxies {@link ApplicationModule#provideEmailSharer(EmailSharer)}. */
  public static IEmailIntentSharer proxyProvideEmailSharer(ApplicationModule instance,
                                                           EmailSharer sharer) {
    return instance.provideEmailSharer(sharer);
  }
}
