package net.brasatix.recommender.html;

import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.tasks.ITaskErrorResult;
import net.brasatix.recommender.tasks.ITaskResultHandler;

import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Web pages served on 127.0.0.1, downloaded by DocumentDownloader and turned into recommendations
 * by the Amazon rules (the converter given an Amazon link, as the page came from one); a plain page
 * and a failed download are taken through the share-receive screen's tests.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentToRecommendationConverterTest {

    /**
     * The converter is handed this link, not the local one, so the Amazon rules apply and this
     * becomes the uri.
     */
    private static final String AMAZON = "https://www.amazon.co.uk/dp/0340960191";

    /** Collects what a task hands its handler. */
    private static class Result<T> implements ITaskResultHandler<T> {
        /**
         * The handler is called from another thread and read from the test thread, hence the
         * atomic references.
         */
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<ITaskErrorResult> error = new AtomicReference<>();

        @Override
        public void onSuccess(T result) {
            value.set(result);
        }

        @Override
        public void onError(ITaskErrorResult errorResult) {
            error.set(errorResult);
        }

        void await() {
            // Either outcome ends the wait; amazonPage then reads only the value.
            TestSupport.waitFor(() -> value.get() != null || error.get() != null);
        }
    }

    private static String describe(Recommendation r) {
        // Null fields print as "null", as in the last case's category.
        return r.getName() + "|" + r.getBy() + "|" + r.getCategory() + "|" + r.getNotes() + "|" + r.getUri();
    }

    private static String amazonPage(String title, String body) throws Exception {
        ILoggerFactory logger = TestSupport.component().provideLogger();
        HttpServer server = TestSupport.servePage("<html><head><title>" + title + "</title></head><body>" + body + "</body></html>");
        try {
            Result<Document> page = new Result<>();
            new DocumentDownloader(logger).getDocument(
                    new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/dp/0340960191"), page);
            page.await();
            return describe(new DocumentToRecommendationConverter(logger).convert(new URL(AMAZON), page.value.get()));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Notes join the page title and any review text with ". ", e.g. "Frank Herbert - Dune" and
     * "Loved it." give "Frank Herbert - Dune. Loved it."
     */
    @Test
    public void amazonRules() throws Exception {
        // title span, contributor byline, nested review sections
        assertEquals("Dune (Paperback)|Frank Herbert|Books|Dune: Amazon.co.uk: Frank Herbert: Books. A classic.|" + AMAZON,
                amazonPage("Dune: Amazon.co.uk: Frank Herbert: Books",
                        "<span id='productTitle'>Dune (Paperback)</span>"
                        + "<div id='byline'><span class='author'><a class='contributorNameID'>Frank Herbert</a></span></div>"
                        + "<div id='revMHRL'><div class='a-section'><div class='a-section'><div class='a-section'>A classic.</div></div></div></div>"));
        // author - name in the title, review text span
        assertEquals("Dune|Frank Herbert|Dune|Frank Herbert - Dune. Loved it.|" + AMAZON,
                amazonPage("Frank Herbert - Dune", "<span class='reviewText'>Loved it.</span>"));
        // Amazon: name: ... in the title, link byline
        assertEquals("Dune (9780441013593)|Frank Herbert|Books|Amazon.com: Dune (9780441013593): Frank Herbert: Books|" + AMAZON,
                amazonPage("Amazon.com: Dune (9780441013593): Frank Herbert: Books",
                        "<div id='byline'><span class='author'><a class='a-link-normal'>Frank Herbert</a></span></div>"));
        // a bare title, the byline's whole text
        assertEquals("Dune|by Frank Herbert|null|Dune|" + AMAZON,
                amazonPage("Dune", "<div id='byline'>by Frank Herbert</div>"));
    }
}
