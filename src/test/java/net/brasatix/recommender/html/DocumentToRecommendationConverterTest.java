package net.brasatix.recommender.html;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import net.brasatix.recommender.R;
import net.brasatix.recommender.TestSupport;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.tasks.ITaskErrorResult;
import net.brasatix.recommender.tasks.ITaskResultHandler;
import net.brasatix.recommender.tasks.TaskErrorResult;

import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Web pages served on 127.0.0.1, downloaded by DocumentDownloader and turned into recommendations:
 * the Amazon rules (the converter given an Amazon link, as the page came from one) and a plain page
 * through the graph's URL unpacker.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentToRecommendationConverterTest {

    private static final String AMAZON = "https://www.amazon.co.uk/dp/0340960191";

    /** Collects what a task hands its handler. */
    private static class Result<T> implements ITaskResultHandler<T> {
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
            TestSupport.waitFor(() -> value.get() != null || error.get() != null);
        }
    }

    private static String describe(Recommendation r) {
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

    private static Result<Recommendation> sharedLink(String url) {
        Result<Recommendation> result = new Result<>();
        TestSupport.component().provideIntentUnpackerUrl().getRecommendationFromUrl(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), result);
        result.await();
        return result;
    }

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

    @Test
    public void plainPageGivesItsTitleAndLink() throws Exception {
        HttpServer server = TestSupport.servePage("<html><head><title>Gino's Trattoria</title></head><body><h1>Menu</h1></body></html>");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ginos";
        try {
            assertEquals("Gino's Trattoria|null|null|null|" + url, describe(sharedLink(url).value.get()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void pageThatCannotBeDownloadedIsAnHttpReadError() throws Exception {
        HttpServer server = TestSupport.servePage("");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/gone";
        server.stop(0);

        ITaskErrorResult error = sharedLink(url).error.get();
        assertEquals(TaskErrorResult.INTENT_UNPACK_BAD_HTTP_READ, error.getCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_read_http),
                error.getMessage(RuntimeEnvironment.getApplication()));
    }
}
