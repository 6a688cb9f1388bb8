/*
 * Static helpers for the Robolectric tests. sourceList reads the server's source file, rewrites
 * its placeholder host as plain text and parses it with Gson. copy deep-copies a source by the
 * same Gson round trip. await polls a condition, running the main looper's queued tasks between
 * short sleeps. fetch reads a whole response body. Tests call sourceList and emptyConfig in setup,
 * then await the callbacks their calls post to the main thread.
 */
package unnamed;

import android.os.Looper;

import com.google.gson.Gson;
import com.owen.tv.movie.bean.Config;
import com.owen.tv.movie.bean.ThirdSourceList;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in server's source list pointed at the running server, the app's config,
 * and waiting for answers that arrive on the main looper.
 */
final class StandIn {
    private StandIn() {
    }

    /** stubs/server/sources.json with its placeholder host replaced by the server's address. */
    static ThirdSourceList sourceList(String base) throws IOException {
        // The path is relative, so the file is only found when the tests run from the directory
        // that holds stubs/. replace swaps every occurrence of the placeholder host, in any field,
        // for base.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/sources.json")), StandardCharsets.UTF_8);
        return new Gson().fromJson(json.replace("https://sources.example", base), ThirdSourceList.class);
    }

    /** The remote config the app would load first, with its filters empty. */
    static void emptyConfig() {
        // Replaces through AppConfig's static setter whatever config an earlier test set, so every
        // test starts from the same config.
        AppConfig.setConfig(new Gson().fromJson("{\"sex_filters\":[],\"hot_filters\":[],\"home_hot_filters\":[],"
                + "\"jx_filters\":[],\"bde4_urls\":[]}", Config.class));
    }

    /**
     * A JSON round trip, so a test can change the copy's id, level or apiUrl and leave the source
     * in the list untouched. Fields Gson skips, such as transient ones, come back at their
     * defaults.
     */
    static com.owen.tv.movie.bean.ThirdSource copy(com.owen.tv.movie.bean.ThirdSource source) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(source), com.owen.tv.movie.bean.ThirdSource.class);
    }

    /**
     * The condition is checked first, so one that is already true returns at once. Otherwise each
     * pass runs the tasks queued on the main looper, where callbacks land, then sleeps 20 ms so
     * network threads can progress. After 15000 ms it throws AssertionError, failing the test
     * instead of hanging it.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Reads until read gives 0 or -1 and returns all the bytes. An HTTP error status makes
     * getInputStream throw IOException, and the connection is closed in every case.
     */
    static byte[] fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            c.disconnect();
        }
    }
}
