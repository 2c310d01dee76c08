/*
 * Factory for the IAssetFile binding: get asks fileProvider for an AssetFile, passes it through
 * ApplicationModule.provideAssetFile and fails fast on null. create builds it for the graph; the
 * static proxy calls the module method directly without the null check.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.file.AssetFile;
import net.brasatix.recommender.file.IAssetFile;

public final class ApplicationModule_ProvideAssetFileFactory implements Factory<IAssetFile> {
  private final ApplicationModule module;
  private final Provider<AssetFile> fileProvider;

  public ApplicationModule_ProvideAssetFileFactory(ApplicationModule module,
      Provider<AssetFile> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  /**
   * Keeps no instance itself, so each call asks fileProvider again; checkNotNull throws a
   * NullPointerException with the message below if the module returns null.
   */
  @Override
  public IAssetFile get() {
    return Preconditions.checkNotNull(
        module.provideAssetFile(fileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAssetFile> create(ApplicationModule module,
      Provider<AssetFile> fileProvider) {
    return new ApplicationModule_ProvideAssetFileFactory(module, fileProvider);
  }

  /** Proxies {@link ApplicationModule#provideAssetFile(AssetFile)}. */
  public static IAssetFile proxyProvideAssetFile(ApplicationModule instance,
                                                 AssetFile file) {
    return instance.provideAssetFile(file);
  }
}
