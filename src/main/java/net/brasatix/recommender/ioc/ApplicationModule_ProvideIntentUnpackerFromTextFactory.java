/*
 * Provides the IIntentUnpackerFromText binding: get() resolves an IntentUnpackerFromText from the
 * held provider, lets ApplicationModule.provideIntentUnpackerFromText return it as the interface
 * type, and checks that the value is not null. The same module instance receives every call.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.receiving.IIntentUnpackerFromText;
import net.brasatix.recommender.receiving.IntentUnpackerFromText;

public final class ApplicationModule_ProvideIntentUnpackerFromTextFactory
    implements Factory<IIntentUnpackerFromText> {
  private final ApplicationModule module;
  private final Provider<IntentUnpackerFromText> unpackerProvider;

  public ApplicationModule_ProvideIntentUnpackerFromTextFactory(
      ApplicationModule module,
      Provider<IntentUnpackerFromText> unpackerProvider) {
    this.module = module;
    this.unpackerProvider = unpackerProvider;
  }

  @Override
  public IIntentUnpackerFromText get() {
    // If either the provider or the module throws, the exception propagates out of get()
    // unchanged; only a null return is converted into a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideIntentUnpackerFromText(unpackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIntentUnpackerFromText> create(
      ApplicationModule module,
      Provider<IntentUnpackerFromText> unpackerProvider) {
    return new ApplicationModule_ProvideIntentUnpackerFromTextFactory(module, unpackerProvider);
  }

  /**
   * Proxies {@link
   * ApplicationModule#provideIntentUnpackerFromText(net.brasatix.recommender.receiving.IntentUnpackerFromText)}.
   */
  public static IIntentUnpackerFromText proxyProvideIntentUnpackerFromText(
      ApplicationModule instance,
      IntentUnpackerFromText unpacker) {
    return instance.provideIntentUnpackerFromText(unpacker);
  }
}
