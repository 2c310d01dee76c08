package net.brasatix.recommender;

import android.database.Cursor;
import android.os.Looper;

import com.squareup.sqlbrite.BriteDatabase;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import java.util.concurrent.Callable;

import net.brasatix.recommender.data.repository.RecommendationRepository;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the app's own Dagger graph, rows stored through its repository, and waiting
 * for the work the app hands to the io threads and the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static IApplicationComponent component() {
        return ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** A repository as the activities get one; its write pipelines subscribe on the main looper. */
    public static RecommendationRepository repository() {
        IApplicationComponent component = component();
        RecommendationRepository repository = new RecommendationRepository(
                component.provideLogger(), component.provideDatabase(), component.provideEventBus());
        shadowOf(Looper.getMainLooper()).idle();
        return repository;
    }

    /** Runs the main looper until the condition holds, giving the io threads time to finish. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static int rowCount() {
        BriteDatabase db = component().provideDatabase();
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM recommendation")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Stores a row through the app's repository and waits until it is in the table. */
    public static void store(RecommendationType type, String name, String category, String source) {
        final int before = rowCount();
        repository().create(new Recommendation.Builder().type(type).name(name).category(category).source(source).build());
        waitFor(() -> rowCount() == before + 1);
    }

    /** Serves the page at http://127.0.0.1:port/ + any path; stop it when done. */
    public static HttpServer servePage(final String html) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = html.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
