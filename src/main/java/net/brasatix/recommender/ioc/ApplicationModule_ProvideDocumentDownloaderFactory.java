/*
 * Factory for the IDocumentDownloader binding: get takes a DocumentDownloader from
 * downloaderProvider, returns it via ApplicationModule.provideDocumentDownloader, and throws a
 * NullPointerException with a fixed message if that is null. The static proxy calls the module
 * method directly without that check.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.html.DocumentDownloader;
import net.brasatix.recommender.html.IDocumentDownloader;

public final class ApplicationModule_ProvideDocumentDownloaderFactory implements Factory<IDocumentDownloader> {
  private final ApplicationModule module;
  /**
   * Supplies the concrete downloader; it is asked on each get because this factory keeps no copy.
   */
  private final Provider<DocumentDownloader> downloaderProvider;

  public ApplicationModule_ProvideDocumentDownloaderFactory(ApplicationModule module,
      Provider<DocumentDownloader> downloaderProvider) {
    this.module = module;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public IDocumentDownloader get() {
    return Preconditions.checkNotNull(
        module.provideDocumentDownloader(downloaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring entry that pairs the module with downloaderProvider; neither argument is checked
   * for null at this point, so a null fails only on the first get.
   */
  public static Factory<IDocumentDownloader> create(ApplicationModule module,
      Provider<DocumentDownloader> downloaderProvider) {
    return new ApplicationModule_ProvideDocumentDownloaderFactory(module, downloaderProvider);
  }

  /** Proxies {@link ApplicationModule#provideDocumentDownloader(DocumentDownloader)}. */
  public static IDocumentDownloader proxyProvideDocumentDownloader(ApplicationModule instance,
                                                                   DocumentDownloader downloader) {
    return instance.provideDocumentDownloader(downloader);
  }
}
