/*
 * Starts a JDK HttpServer on a free loopback port before each test. The server records every
 * request it gets into seen and answers with the current status and answer fields, plus a sid
 * cookie. Each test drives the app's request builders against this server and checks both what its
 * callback received and what the server saw. setUp gives Utils and HttpRequestBuilder the
 * Robolectric application before it configures the shared builder instance, so those defaults
 * reach every request. tearDown removes the base-address preference, so a redirect stored by one
 * test does not carry over to the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.owen.tv.movie.v256cc.bean.MovieDetail_V256CC;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's HTTP layer against a server on 127.0.0.1: cache modes, errors, headers, cookies, base address;
 * the signed source's token refresh and a channel detail page read from its body.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpRequestTest {

    /**
     * Recreated in setUp for every test and stopped in tearDown; one test stops it early to get a
     * refused connection.
     */
    private HttpServer server;
    /**
     * Scheme, host and the port the system picked, with no trailing slash, so tests append paths
     * that start with a slash.
     */
    private String base;
    /** Each request the server saw: "METHOD path?query | header values | body". */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the server's handler thread reads status and answer while the test thread
     * changes them between requests; JUnit makes a new instance per test, so every test starts
     * from 200 and "first".
     */
    private volatile int status = 200;
    private volatile String answer = "first";

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port and backlog 0 asks for the system default;
        // binding to loopback keeps the server off other interfaces.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The request body is read in full before replying, so an upload is complete and
                // can be logged.
                byte[] in = readAll(exchange);
                // getFirst gives null for a missing header, so a request without a cookie is
                // logged with the text null, which the cookie test looks for.
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " | "
                        + exchange.getRequestHeaders().getFirst("User-Agent") + " " + exchange.getRequestHeaders().getFirst("Cookie")
                        + " | " + new String(in, StandardCharsets.UTF_8));
                // Every answer sets a sid cookie, so the cookie test can see whether the client
                // keeps it and sends it back.
                exchange.getResponseHeaders().add("Set-Cookie", "sid=abc; Path=/");
                byte[] out = answer.getBytes(StandardCharsets.UTF_8);
                // The exact length is given up front, so the body is sent with a fixed length
                // rather than chunked.
                exchange.sendResponseHeaders(status, out.length);
                // Closing the response body stream ends the exchange.
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Utils.init(RuntimeEnvironment.getApplication());
        HttpRequestBuilder.init(RuntimeEnvironment.getApplication());
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent", "common-agent");
        // These defaults apply to every request the tests send: the common User-Agent, the default
        // cache, CookieManager2 for cookies, and no retries, so a failing call reaches the server
        // once.
        HttpRequestBuilder.getInstance().addHeaders(headers).setDefaultCache()
                .setCookieManager(CookieManager2.getInstance()).setRetryCount(0);
        // NO_PROXY sends requests straight to the local server even if the environment sets a
        // proxy.
        HttpRequestBuilder.getInstance().setProxy(Proxy.NO_PROXY);
    }

    @After
    public void tearDown() {
        SPUtils.getInstance().remove(HttpRequestBuilder.SP_KEY_HTTP_BASE_URL);
        server.stop(0);
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // The loop stops when read returns 0 or -1; a request without a body yields an empty
        // array.
        for (int n; (n = exchange.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** What a request's callback received: its body or its error, and on which thread. */
    private static final class Result extends ResponseCallback<String> {
        /**
         * Volatile because the callback may run on a different thread from the test thread that
         * polls these fields.
         */
        volatile String body;
        volatile ApiError error;
        volatile boolean done;
        /**
         * Set inside the callback by comparing the current Looper with the main Looper, so it
         * shows whether the HTTP layer switched to the main thread before calling back.
         */
        volatile boolean onMain;

        @Override
        public void onError(ApiError e) {
            error = e;
            onMain = Looper.myLooper() == Looper.getMainLooper();
            // done is written last, so a poller that sees it true also sees body or error and
            // onMain under volatile ordering.
            done = true;
        }

        @Override
        public void onSuccess(String data) {
            body = data;
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    /**
     * Sends the request and polls up to 1000 times at 10 ms, about ten seconds in all. Each round
     * idles the Robolectric main looper, so callbacks posted to the main thread actually run;
     * without idling, a main-thread callback would never fire.
     */
    private static Result run(BaseRequest<?> request) throws InterruptedException {
        Result result = new Result();
        request.execute(result);
        for (int i = 0; i < 1000 && !result.done; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A request that never calls back fails here instead of returning a Result with null
        // fields.
        assertTrue("no answer", result.done);
        return result;
    }

    @Test
    public void getSendsHeadersAndDeliversBodyOnMainThread() throws Exception {
        // The first request carries only the builder's common User-Agent and the second overrides
        // it for itself; seen follows send order because run waits for each answer before
        // returning.
        Result plain = run(HttpRequest.get(base + "/list?wd=a"));
        Result own = run(HttpRequest.get(base + "/list?wd=b").header("User-Agent", "own-agent"));
        assertEquals("first", plain.body);
        assertTrue(plain.onMain);
        assertTrue(seen.get(0).startsWith("GET /list?wd=a | common-agent"));
        assertTrue(seen.get(1).startsWith("GET /list?wd=b | own-agent"));
        assertEquals("first", own.body);
    }

    @Test
    public void postUpJsonSendsBody() throws Exception {
        // upJson sends the JSON text as the body, which the handler logs after the last " | ",
        // hence the endsWith check.
        Result result = run(HttpRequestBuilder.post(base + "/api").upJson("{\"k\":1}").header("token", "t"));
        assertEquals("first", result.body);
        assertTrue(seen.get(0), seen.get(0).startsWith("POST /api |") && seen.get(0).endsWith("| {\"k\":1}"));
    }

    @Test
    public void errorStatusAndRefusedConnectionReachOnError() throws Exception {
        // With status 500 the handler still sends the body "first", yet the request must end in
        // onError with code 500 and no body, delivered on the main thread.
        status = 500;
        Result failed = run(HttpRequest.get(base + "/broken").cacheMode(CacheMode.NO_CACHE));
        assertNull(failed.body);
        assertEquals(500, failed.error.getCode());
        assertTrue(failed.onMain);

        // With the server stopped, the connection fails; even with one retry, the error code is
        // ApiError.NETWORK rather than an HTTP status.
        server.stop(0);
        Result refused = run(HttpRequest.get(base + "/gone").retryCount(1));
        assertEquals(ApiError.NETWORK, refused.error.getCode());
    }

    @Test
    public void firstRemoteFallsBackToCacheWhenNetworkFails() throws Exception {
        // Trace with FIRSTREMOTE: call 1 gets "first" and caches it under k-remote. Call 2 gets
        // "second" from the network, so the network is preferred and the cache is updated. Call 3
        // meets a 500 and falls back to the cached "second". Call 4 uses a key with nothing
        // cached, so the 500 reaches onError.
        String url = base + "/sources";
        assertEquals("first", run(HttpRequest.get(url).cacheMode(CacheMode.FIRSTREMOTE).cacheKey("k-remote").cacheTime(3600)).body);
        answer = "second";
        assertEquals("second", run(HttpRequest.get(url).cacheMode(CacheMode.FIRSTREMOTE).cacheKey("k-remote").cacheTime(3600)).body);
        status = 500;
        assertEquals("second", run(HttpRequest.get(url).cacheMode(CacheMode.FIRSTREMOTE).cacheKey("k-remote").cacheTime(3600)).body);
        assertEquals(500, run(HttpRequest.get(url).cacheMode(CacheMode.FIRSTREMOTE).cacheKey("k-other")).error.getCode());
        // Four hits show that every FIRSTREMOTE call went to the network, including the one
        // answered from cache.
        assertEquals(4, seen.size());
    }

    @Test
    public void firstCacheAnswersFromCacheWithinItsTimeOnly() throws Exception {
        // Trace with a cache time of 1 s: call 1 reaches the server and caches "first". Call 2,
        // within that second, is answered from cache although the server now says "second", so
        // seen stays at 1. After 1.1 s the entry has expired, and call 3 goes to the server.
        String url = base + "/channels";
        assertEquals("first", run(HttpRequest.get(url).cacheMode(CacheMode.FIRSTCACHE).cacheTime(1).cacheKey(url)).body);
        answer = "second";
        assertEquals("first", run(HttpRequest.get(url).cacheMode(CacheMode.FIRSTCACHE).cacheTime(1).cacheKey(url)).body);
        assertEquals(1, seen.size());
        // 1100 ms instead of 1000 leaves a margin past the one-second cache time.
        Thread.sleep(1100);
        assertEquals("second", run(HttpRequest.get(url).cacheMode(CacheMode.FIRSTCACHE).cacheTime(1).cacheKey(url)).body);
        assertEquals(2, seen.size());
    }

    @Test
    public void cookiesAreKeptOnlyForAddedHosts() throws Exception {
        // localhost reaches the same server under another host name, which has not been added to
        // CookieManager2.
        String other = "http://localhost:" + server.getAddress().getPort();
        run(HttpRequest.get(other + "/a"));
        run(HttpRequest.get(other + "/b"));
        // Only after base's host is added is the cookie from /c's answer stored and sent with /d.
        CookieManager2.getInstance().addHost("127.0.0.1");
        run(HttpRequest.get(base + "/c"));
        run(HttpRequest.get(base + "/d"));
        // Entry 1 is /b: it has no Cookie header, logged as null, even though /a's answer set one.
        assertTrue(seen.get(1), seen.get(1).contains(" null |"));
        // Entry 3 is /d, sent after /c's Set-Cookie for an added host.
        assertTrue(seen.get(3), seen.get(3).contains("sid=abc"));
    }

    @Test
    public void baseAddressSettingRedirectsEveryRequestKeepingPathAndQuery() throws Exception {
        // With this preference set, each request's scheme, host and port are replaced by base
        // while its path and query are kept, as both entries of seen show.
        SPUtils.getInstance().put(HttpRequestBuilder.SP_KEY_HTTP_BASE_URL, base + "/");
        // The .invalid hosts never resolve, so an answer proves the request went to the local
        // server.
        assertEquals("first", run(HttpRequest.get("https://api.example.invalid/v1/search?q=x&p=2")).body);
        run(HttpRequestBuilder.post("http://other.example.invalid/login").upJson("{}"));
        assertTrue(seen.get(0), seen.get(0).startsWith("GET /v1/search?q=x&p=2 |"));
        assertTrue(seen.get(1), seen.get(1).startsWith("POST /login |"));
    }

    @Test
    public void streamBodyIsSentWholeWhenNotAllOfItIsAvailable() throws Exception {
        // SequenceInputStream.available reports only the current sub-stream, here 2 of the 4
        // bytes; the server must still receive abcd, so createRequestBody has to read the stream
        // to its end.
        SequenceInputStream in = new SequenceInputStream(new ByteArrayInputStream("ab".getBytes(StandardCharsets.UTF_8)),
                new ByteArrayInputStream("cd".getBytes(StandardCharsets.UTF_8)));
        Request request = new Request.Builder().url(base + "/upload")
                .post(RequestBodyUtils.createRequestBody(MediaType.parse("text/plain"), in)).build();
        // A plain OkHttpClient is used, so only RequestBodyUtils is under test and not the app's
        // builder; closing the response frees the connection.
        new OkHttpClient().newCall(request).execute().close();
        assertTrue(seen.get(0), seen.get(0).startsWith("POST /upload |") && seen.get(0).endsWith("| abcd"));
    }

    @Test
    public void signedSourceAsksForANewTokenOnlyOnce() {
        // every answer says the token ran out, that of the token request too
        answer = "{\"code\":\"0203\",\"data\":\"\"}";
        // Points the signed source at the local server; finally resets it, so other tests see it
        // unset.
        FeiMaoApi.baseHost = base;
        final List<ApiError> errors = new CopyOnWriteArrayList<>();
        try {
            FeiMaoApi.post(base + "/api/search", "{}", new ResponseCallback<String>() {
                @Override
                public void onError(ApiError error) {
                    errors.add(error);
                }

                @Override
                public void onSuccess(String data) {
                }
            });
            // Waits for the search request plus one token request, then for one more second, so a
            // repeated token request or retry has time to appear in seen.
            StandIn.await(() -> seen.size() >= 2);
            final long settled = System.currentTimeMillis() + 1000;
            StandIn.await(() -> System.currentTimeMillis() > settled);
            // Exactly two requests: the token request, though it answers with the same code,
            // starts no further refresh, and the caller gets one error.
            assertEquals(2, seen.size());
            assertTrue(seen.get(1), seen.get(1).startsWith("POST /api/app/member/token/fetchToken"));
            assertEquals(1, errors.size());
        } finally {
            FeiMaoApi.baseHost = null;
        }
    }

    @Test
    public void channelDetailPageIsReadFromTheBody() {
        // The cover's src is relative, so it must come back resolved against the request's
        // address, base plus /c.png.
        answer = "<div class=\"banner_center cf\"><img src=\"/c.png\" alt=\"片名\"><div class=\"banner_tit\"><p>副题</p></div></div>";
        final List<Object> answers = new CopyOnWriteArrayList<>();
        new V256ccCategoryParser().loadMovieDetail(base + "/detail/1.html", new ResponseCallback<MovieDetail_V256CC>() {
            @Override
            public void onError(ApiError error) {
                answers.add(error);
            }

            @Override
            public void onSuccess(MovieDetail_V256CC data) {
                // A null detail is recorded as the text null, so the equality check below fails
                // instead of the wait going on.
                answers.add(String.valueOf(data == null ? null : data.title + " " + data.subTitle + " " + data.cover));
            }
        });
        StandIn.await(() -> !answers.isEmpty());
        assertEquals("片名 副题 " + base + "/c.png", answers.get(0));
    }
}
