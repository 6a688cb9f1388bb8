/*
 * Starts the app's PhoneInputServer, which serves a keyword form over HTTP, and posts to it
 * through HttpURLConnection as a phone browser would. A Robolectric activity that implements
 * OnSearchListener is registered as the screen in front and records each keyword it gets. When no
 * screen is registered, the test expects the keyword to start DirectSearchActivity instead.
 * tearDown calls release on the shared instance after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.owen.tv.movie.ui.activity.DirectSearchActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Remote keyword input: a phone's form post on the TV's page reaches the search screen in front. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneInputServerTest {

    /**
     * A minimal activity, so register has a real screen; it only collects keywords in the order
     * they arrive.
     */
    public static class SearchScreen extends Activity implements PhoneInputServer.OnSearchListener {
        public final List<String> keywords = new ArrayList<>();

        @Override
        public void onSearch(String keyword, String searchId) {
            keywords.add(keyword);
        }
    }

    @After
    public void tearDown() {
        PhoneInputServer.getInstance().release();
    }

    /**
     * Sends a GET when form is null and a url-encoded POST otherwise, appends the reply's text to
     * body and returns the status code.
     */
    private static int post(int port, String path, String form, StringBuilder body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        // For codes of 400 and above the body comes from getErrorStream, since getInputStream
        // throws for error codes.
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // getErrorStream can return null when there is no body, so the loop checks in before
        // reading.
        for (int n; in != null && (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        body.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        return code;
    }

    @Test
    public void keywordPostedByPhoneReachesRegisteredScreen() throws Exception {
        SearchScreen screen = Robolectric.buildActivity(SearchScreen.class).setup().get();
        PhoneInputServer monitor = PhoneInputServer.getInstance().register(screen);
        // startServer reports whether the server began listening; the port is then read back from
        // monitor.server rather than fixed in the test.
        assertTrue(monitor.startServer());
        int port = monitor.server.getListeningPort();

        StringBuilder page = new StringBuilder();
        // A GET of / returns the form page, which must hold an input named keyword, the field that
        // the search post sends.
        assertEquals(200, post(port, "/", null, page));
        assertTrue(page.toString().contains("name=\"keyword\""));

        StringBuilder reply = new StringBuilder();
        // URLEncoder turns the keyword into UTF-8 percent escapes; the server must decode it back
        // to the same text before it calls onSearch.
        assertEquals(200, post(port, PhoneInputServer.PATH_SEARCH,
                "keyword=" + URLEncoder.encode("流浪地球", "UTF-8"), reply));
        // Checked without idling the main looper, so the test expects onSearch to have run before
        // the reply came back.
        assertEquals(1, screen.keywords.size());
        assertEquals("流浪地球", screen.keywords.get(0));

        // Any other path answers 404.
        assertEquals(404, post(port, "/other", null, new StringBuilder()));
    }

    @Test
    public void withNoScreenInFrontKeywordOpensDirectSearch() throws Exception {
        SearchScreen screen = Robolectric.buildActivity(SearchScreen.class).setup().get();
        PhoneInputServer monitor = PhoneInputServer.getInstance().register(screen);
        assertTrue(monitor.startServer());
        // After unregister no screen is in front, so the keyword has to take the other route.
        monitor.unregister();

        assertEquals(200, post(monitor.server.getListeningPort(), PhoneInputServer.PATH_SEARCH,
                "keyword=abc", new StringBuilder()));
        // Idling the main looper lets work posted to it run before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.keywords.isEmpty());
        // The started intent must name DirectSearchActivity and carry the keyword in the extra
        // searchKey.
        Intent started = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DirectSearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("abc", started.getStringExtra("searchKey"));
    }
}
