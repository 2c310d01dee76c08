package net.brasatix.recommender.receiving;

import org.jsoup.nodes.Document;

import java.net.URL;

import javax.inject.Inject;

import net.brasatix.recommender.file.ITextFileWriter;
import net.brasatix.recommender.html.IDocumentDownloader;
import net.brasatix.recommender.html.IDocumentToRecommendationConverter;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.tasks.ITaskErrorResult;
import net.brasatix.recommender.tasks.ITaskResultHandler;

import rx.Subscription;

/**
 * Downloads the page at a shared URL and hands the document to the HTML converter.
 */
public class AsyncConvertHtmlToRecommendation implements IAsyncConvertUrlToRecommendation {

    private IDocumentDownloader documentDownloader;
    private IDocumentToRecommendationConverter htmlConverter;

    @Inject
    public AsyncConvertHtmlToRecommendation (
            ITextFileWriter textFileWriter,
            IDocumentDownloader documentDownloader,
            IDocumentToRecommendationConverter htmlConverter
    ) {
        this.documentDownloader = documentDownloader;
        this.htmlConverter = htmlConverter;
    }

    @Override
    public Subscription getFromAsyncService(final URL url, final ITaskResultHandler<Recommendation> handler)
    {
        // The downloader's subscription is returned as is, so the caller cancels the download
        // through it.
        return documentDownloader.getDocument(url, new ITaskResultHandler<Document>() {
            @Override
            public void onSuccess(Document document) {
                // The shared URL goes to the converter with the page, so the recommendation keeps
                // the link the user shared.
                Recommendation recommendation = htmlConverter.convert(url, document);
                // The converter's result is passed on without a null check.
                handler.onSuccess(recommendation);
            }

            @Override
            public void onError(ITaskErrorResult errorResult) {
                // Passed through unchanged: the downloader's code is INTENT_UNPACK_BAD_HTTP_READ.
                handler.onError(errorResult);
            }
        });
    }
}
