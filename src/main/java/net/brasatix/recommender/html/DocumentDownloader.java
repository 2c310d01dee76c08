/*
 * Downloads and parses an HTML page off the main thread and delivers the result on it.
 * downloadDocument wraps a blocking Jsoup fetch in an Observable that emits one Document and then
 * completes, or emits an error. getDocument runs that fetch on the io scheduler and observes on
 * the Android main thread. It forwards either the document or a fixed error result to the handler.
 * The returned Subscription lets the caller cancel delivery.
 */
package net.brasatix.recommender.html;

import java.io.IOException;
import java.net.URL;

import javax.inject.Inject;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.tasks.ITaskResultHandler;
import net.brasatix.recommender.tasks.TaskErrorResult;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DocumentDownloader implements IDocumentDownloader {

    private ILoggerFactory logger;
    private Func1<Throwable, ? extends Document> downloadError;
    private Action1<? super Document> downloadComplete;

    @Inject
    public DocumentDownloader(ILoggerFactory logger) {
        this.logger=logger;
    }

    /**
     * Nothing is fetched until subscription, and each subscriber triggers its own fetch.
     */
    private Observable<Document> downloadDocument(final URL url) {
        return Observable.create(
                new Observable.OnSubscribe<Document>() {
                    @Override
                    public void call(Subscriber<? super Document> subscriber) {
                        // Any exception, I/O or otherwise, is logged and passed to onError. The
                        // subscriber therefore gets either one document followed by completion, or
                        // a single error.
                        try {
                            logger.getCurrentApplicationLogger().debug ("downloading from {}", url.toString());

                            // The timeout is in milliseconds, so a fetch that stalls for more than
                            // 30 seconds fails.
                            Document document = Jsoup.connect(url.toString())
                                    .timeout(30000)
                                    .get();

                            subscriber.onNext(document);
                            subscriber.onCompleted();
                        }
                        catch (IOException e) {
                            logger.getCurrentApplicationLogger().warn("cannot download html ", e);
                            subscriber.onError(e);
                        }
                        catch (Exception e) {
                            logger.getCurrentApplicationLogger().warn("cannot download html ", e);
                            subscriber.onError(e);
                        }
                    }
                });

    }

    @Override
    public Subscription getDocument(final URL url, final ITaskResultHandler<Document> handler) {
        // subscribeOn moves the fetch onto an io thread and observeOn switches the callbacks to
        // the main thread, so the handler methods run on the UI thread.
        return downloadDocument(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Document>() {
                        // Completion carries nothing, because onNext has already passed the
                        // document on.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logger.getCurrentApplicationLogger().debug ("downloading error from {}", url.toString());
                            // Every failure becomes the same error code,
                            // INTENT_UNPACK_BAD_HTTP_READ; the original exception is only logged.
                            handler.onError(new TaskErrorResult(TaskErrorResult.INTENT_UNPACK_BAD_HTTP_READ));
                        }

                        @Override
                        public void onNext(Document document) {
                            logger.getCurrentApplicationLogger().debug ("downloading complete from {}", url.toString());
                            handler.onSuccess(document);
                        }
                    });
    }
}
