/*
 * Reads a URL from an Intent's EXTRA_TEXT and routes it by host to one of two asynchronous
 * converters: hosts ending in wikipedia.org go to the one named "wikipedia", all others to the one
 * named "html". The chosen converter reports through the caller's handler, and its Subscription is
 * returned.
 */
package net.brasatix.recommender.receiving;

import android.content.Intent;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Named;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.tasks.ITaskResultHandler;
import net.brasatix.recommender.tasks.TaskErrorResult;

import rx.Subscription;

public class IntentUnpackerFromUrl implements IIntentUnpackerFromUrl {

    private ILoggerFactory logger;
    private IAsyncConvertUrlToRecommendation wikipediaAsyncConverter;
    private IAsyncConvertUrlToRecommendation htmlAsyncConverter;

    @Inject
    public IntentUnpackerFromUrl (
            ILoggerFactory logger,
            @Named("wikipedia") IAsyncConvertUrlToRecommendation wikipediaAsyncConverter,
            @Named("html") IAsyncConvertUrlToRecommendation htmlAsyncConverter) {
        this.logger = logger;
        this.wikipediaAsyncConverter = wikipediaAsyncConverter;
        this.htmlAsyncConverter = htmlAsyncConverter;
    }

    @Override
    public Subscription getRecommendationFromUrl(
            Intent intent,
            final ITaskResultHandler<Recommendation> handler) {
        // try and get a Url
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        // Missing text returns null with no handler call. A bad URL also returns null, but first
        // reports INTENT_UNPACK_BAD_URL to the handler.
        if (text == null) {
            return null;
        }
        logger.getCurrentApplicationLogger().debug("IntentUnpacker string {} {}", intent.getType(), text);
        try {
            // The whole extra must parse as a URL, so shared text with words before the link is
            // rejected here.
            URL url = new URL(text);
            logger.getCurrentApplicationLogger().debug("ShareReceiveRecommendationActivity uri {}", url.toString());
            String host = url.getHost();
            // This is a suffix match, so "en.wikipedia.org" qualifies. A URL without a host, such
            // as a file URL, gives an empty host and goes to the html converter.
            if (host.endsWith("wikipedia.org")) {
                return wikipediaAsyncConverter.getFromAsyncService(url, handler);
            } else {
                return htmlAsyncConverter.getFromAsyncService(url, handler);
            }
        } catch (MalformedURLException e) {
            logger.getCurrentApplicationLogger().warn("cannot read from url", e);
            handler.onError(new TaskErrorResult(TaskErrorResult.INTENT_UNPACK_BAD_URL));
        }
        return null;
    }
}
