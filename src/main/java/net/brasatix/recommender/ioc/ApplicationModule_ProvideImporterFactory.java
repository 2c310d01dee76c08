/*
 * Supplies the IImporter binding by feeding an ImportFromJson from its provider into
 * ApplicationModule.provideImporter, with get() guarding against a null return.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.json.ImportFromJson;

public final class ApplicationModule_ProvideImporterFactory implements Factory<IImporter> {
  private final ApplicationModule module;
  /**
   * Held as a provider rather than a ready instance, so each get() obtains its ImportFromJson anew
   * from it before calling the module.
   */
  private final Provider<ImportFromJson> importerProvider;

  public ApplicationModule_ProvideImporterFactory(
      ApplicationModule module,
      Provider<ImportFromJson> importerProvider) {
    this.module = module;
    this.importerProvider = importerProvider;
  }

  @Override
  public IImporter get() {
    return Preconditions.checkNotNull(
        module.provideImporter(importerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IImporter> create(
      ApplicationModule module,
      Provider<ImportFromJson> importerProvider) {
    // create and the public constructor are interchangeable; both only store the module and the
    // provider.
    return new ApplicationModule_ProvideImporterFactory(module, importerProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideImporter(net.brasatix.recommender.json.ImportFromJson)}.
   */
  public static IImporter proxyProvideImporter(
      ApplicationModule instance, ImportFromJson importer) {
    return instance.provideImporter(importer);
  }
}
