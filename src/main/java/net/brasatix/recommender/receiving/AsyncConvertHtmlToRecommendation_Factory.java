/*
 * Dagger factory that builds an AsyncConvertHtmlToRecommendation from three providers: a text file
 * writer, a document downloader and a document-to-recommendation converter. The providers are
 * stored when the factory is constructed. Each get() call then pulls one value from every provider
 * and passes them to a fresh converter instance.
 */
package net.brasatix.recommender.receiving;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.file.ITextFileWriter;
import net.brasatix.recommender.html.IDocumentDownloader;
import net.brasatix.recommender.html.IDocumentToRecommendationConverter;

public final class AsyncConvertHtmlToRecommendation_Factory implements Factory<AsyncConvertHtmlToRecommendation> {
  private final Provider<ITextFileWriter> textFileWriterProvider;

  private final Provider<IDocumentDownloader> documentDownloaderProvider;

  private final Provider<IDocumentToRecommendationConverter> htmlConverterProvider;

  public AsyncConvertHtmlToRecommendation_Factory(Provider<ITextFileWriter> textFileWriterProvider, Provider<IDocumentDownloader> documentDownloaderProvider, Provider<IDocumentToRecommendationConverter> htmlConverterProvider) {  
    this.textFileWriterProvider = textFileWriterProvider;
    this.documentDownloaderProvider = documentDownloaderProvider;
    this.htmlConverterProvider = htmlConverterProvider;
  }

  /**
   * A new object is made on every call; whether its dependencies are shared depends on how each
   * Provider is scoped.
   */
  @Override  public AsyncConvertHtmlToRecommendation get() {  
    return new AsyncConvertHtmlToRecommendation(textFileWriterProvider.get(), documentDownloaderProvider.get(), htmlConverterProvider.get());  }

  /**
   * Static shortcut with the same effect as calling the constructor.
   */
  public static Factory<AsyncConvertHtmlToRecommendation> create(Provider<ITextFileWriter> textFileWriterProvider, Provider<IDocumentDownloader> documentDownloaderProvider, Provider<IDocumentToRecommendationConverter> htmlConverterProvider) {  
    return new AsyncConvertHtmlToRecommendation_Factory(textFileWriterProvider, documentDownloaderProvider, htmlConverterProvider);
  }
}
