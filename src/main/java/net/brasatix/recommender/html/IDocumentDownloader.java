/*
 * Contract for fetching a page as a Jsoup Document, reporting to a handler and returning a
 * cancellable Subscription.
 */
package net.brasatix.recommender.html;

import java.net.URL;

import net.brasatix.recommender.tasks.ITaskResultHandler;

import org.jsoup.nodes.Document;

import rx.Subscription;

public interface IDocumentDownloader {
    Subscription getDocument(URL url, ITaskResultHandler<Document> handler);
}
