package net.brasatix.recommender;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.squareup.sqlbrite.BriteDatabase;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import java.util.concurrent.Callable;

import net.brasatix.recommender.activity.main.MainActivity;
import net.brasatix.recommender.data.repository.RecommendationRepository;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the app's own Dagger graph, the main screen started from the launcher
 * intent, rows stored through its repository, and waiting for the work the app hands to the io
 * threads and the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static IApplicationComponent component() {
        // The cast requires the manifest's Application to be AndroidApplication.
        return ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** The main screen as the launcher starts it: the package manager's launch intent, set up. */
    public static MainActivity launchMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // launch would.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A repository as the activities get one; its write pipelines subscribe on the main looper. */
    public static RecommendationRepository repository() {
        IApplicationComponent component = component();
        RecommendationRepository repository = new RecommendationRepository(
                component.provideLogger(), component.provideDatabase(), component.provideEventBus());
        // The looper is run before returning, so create is not called before the write pipelines
        // are subscribed.
        idle();
        return repository;
    }

    /** Runs the main looper until the condition holds, giving the io threads time to finish. */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is 10 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is not an Exception, so it escapes the
                    // catch below unwrapped.
                    fail("timed out waiting");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Errors from the condition, and an interrupted sleep, are rethrown as AssertionError.
            throw new AssertionError(e);
        }
    }

    public static int rowCount() {
        BriteDatabase db = component().provideDatabase();
        // The count is read straight from the table, not through the repository. The cursor is
        // closed by try-with-resources.
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM recommendation")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Stores a row through the app's repository and waits until it is in the table. */
    public static void store(RecommendationType type, String name, String category, String source) {
        store(new Recommendation.Builder().type(type).name(name).category(category).source(source));
    }

    public static void store(Recommendation.Builder row) {
        // Waiting for exactly one more row assumes nothing else writes to the table meanwhile.
        final int before = rowCount();
        repository().create(row.build());
        // Each call makes a new repository, which is not closed afterwards.
        waitFor(() -> rowCount() == before + 1);
    }

    /** Serves the page at http://127.0.0.1:port/ + any path; stop it when done. */
    public static HttpServer servePage(final String html) throws Exception {
        // Port 0 asks the system for a free port; read it from getAddress().getPort(). A backlog
        // of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same page.
        server.createContext("/", exchange -> {
            byte[] body = html.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The length is in bytes, not characters: "é" counts as 2.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
