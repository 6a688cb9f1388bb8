// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http, not served), under the app's name: the
// app's HTTP client on okhttp, configured once at start (common headers, log, disk cache, cookies,
// retry count, proxy), and the factory of POST requests (HttpRequest.get makes GETs).
// One preference, sp_key_http_base_url, may hold a base address: every request then goes to that
// base, its path and query kept; unset, requests go where the code sends them.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.zhouyou.http.model.HttpHeaders;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.LinkedHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpRequestBuilder {

    /** Preference holding the base address all requests are sent to; empty sends them as given. */
    public static final String SP_KEY_HTTP_BASE_URL = "sp_key_http_base_url";

    private static final HttpRequestBuilder INSTANCE = new HttpRequestBuilder();

    private Context context;
    private OkHttpClient client;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final LinkedHashMap<String, String> commonHeaders = new LinkedHashMap<>();
    File cacheDir;
    int retryCount;
    private String logTag;
    private boolean log;
    private CookieManager2 cookieManager;
    private Proxy proxy;

    private HttpRequestBuilder() {
    }

    public static void init(Context app) {
        INSTANCE.context = app.getApplicationContext();
    }

    public static HttpRequestBuilder getInstance() {
        return INSTANCE;
    }

    public HttpRequestBuilder addHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers.headersMap);
        return this;
    }

    public HttpRequestBuilder setLog(String tag, boolean enabled) {
        logTag = tag;
        log = enabled;
        return this;
    }

    /** Keeps cached answers in the app's cache folder. */
    public HttpRequestBuilder setDefaultCache() {
        cacheDir = new File(context.getCacheDir(), "http-cache");
        return this;
    }

    public synchronized HttpRequestBuilder setCookieManager(CookieManager2 manager) {
        cookieManager = manager;
        client = null;
        return this;
    }

    public HttpRequestBuilder setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public synchronized HttpRequestBuilder setProxy(Proxy value) {
        proxy = value;
        client = null;
        return this;
    }

    public static synchronized OkHttpClient getClient() {
        if (INSTANCE.client == null) {
            // No time-outs are set, so okhttp's 10-second defaults hold, whereas EasyHttp's client
            // defaults to 60 seconds.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(INSTANCE.baseUrlInterceptor);
            if (INSTANCE.cookieManager != null) {
                builder.cookieJar(INSTANCE.cookieManager);
            }
            if (INSTANCE.proxy != null) {
                builder.proxy(INSTANCE.proxy);
            }
            INSTANCE.client = builder.build();
        }
        return INSTANCE.client;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Sends each request to the base address of the preference, when it holds one. */
    private final Interceptor baseUrlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String base = context != null ? SPUtils.getInstance().getString(SP_KEY_HTTP_BASE_URL) : null;
            HttpUrl baseUrl = TextUtils.isEmpty(base) ? null : HttpUrl.parse(base);
            if (baseUrl != null) {
                HttpUrl url = request.url();
                HttpUrl.Builder moved = url.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host())
                        .port(baseUrl.port()).encodedPath(baseUrl.encodedPath().replaceAll("/+$", "") + url.encodedPath());
                request = request.newBuilder().url(moved.build()).build();
            }
            Response response = chain.proceed(request);
            // Only one line with the method, address and status is logged, whereas RxEasyHttp's
            // debug log also prints headers and bodies.
            if (log) {
                Log.d(logTag, request.method() + " " + request.url() + " -> " + response.code());
            }
            return response;
        }
    };
}
