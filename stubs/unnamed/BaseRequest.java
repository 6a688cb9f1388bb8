// Stand-in for RxEasyHttp's request (com.zhouyou.http, not served), under the app's name: one HTTP
// request on the client of HttpRequestBuilder, with its headers, time-outs, retry count and cache
// mode. The answer's body reaches the callback on the main thread. Cached answers are files under
// the cache key in HttpRequestBuilder's cache folder. GetRequest and PostRequest build on it.
package unnamed;

import com.zhouyou.http.cache.model.CacheMode;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    protected final String url;
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private String cacheKey;
    /** Seconds a cached answer stays valid; -1 keeps it for ever. */
    private long cacheTime = -1;
    private long readTimeOut;
    private long writeTimeOut;
    private int retryCount;

    protected BaseRequest(String url) {
        this.url = url;
        this.retryCount = HttpRequestBuilder.getInstance().retryCount;
    }

    /** The request's body; null for a GET. */
    protected abstract RequestBody body();

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R header(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return self();
    }

    public R cacheKey(String key) {
        cacheKey = key;
        return self();
    }

    public R cacheTime(long seconds) {
        cacheTime = seconds;
        return self();
    }

    public R readTimeOut(long millis) {
        readTimeOut = millis;
        return self();
    }

    public R writeTimeOut(long millis) {
        writeTimeOut = millis;
        return self();
    }

    public R retryCount(int count) {
        retryCount = count;
        return self();
    }

    public ApiCall execute(final ResponseCallback<String> callback) {
        final Task task = new Task(callback);
        callback.onStart();
        HttpRequestBuilder.getClient().dispatcher().executorService().execute(task);
        return task;
    }

    private final class Task implements Runnable, ApiCall {
        private final ResponseCallback<String> callback;
        private volatile boolean disposed;
        private volatile Call call;

        Task(ResponseCallback<String> callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            File cache = cacheFile();
            // Only FIRSTCACHE and FIRSTREMOTE ever read the cache here; every other mode but
            // NO_CACHE, ONLYCACHE among them, always loads from the network and stores the answer.
            // RxEasyHttp differs: with ONLYCACHE it never contacts the server, and with
            // CACHEANDREMOTE it delivers twice.
            String body = cacheMode == CacheMode.FIRSTCACHE ? readCache(cache) : null;
            if (body != null) {
                deliver(body, null);
                return;
            }
            try {
                body = load();
                writeCache(cache, body);
                deliver(body, null);
            } catch (IOException e) {
                body = cacheMode == CacheMode.FIRSTREMOTE ? readCache(cache) : null;
                deliver(body, body != null ? null : e instanceof HttpStatusException
                        ? new ApiError(e, ((HttpStatusException) e).code) : ApiError.from(e));
            }
        }

        /** Sends the request, again up to retryCount times while no answer comes. */
        private String load() throws IOException {
            OkHttpClient client = HttpRequestBuilder.getClient();
            if (readTimeOut > 0 || writeTimeOut > 0) {
                OkHttpClient.Builder builder = client.newBuilder();
                if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
                if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
                client = builder.build();
            }
            Request.Builder request = new Request.Builder().url(url);
            Map<String, String> all = new LinkedHashMap<>(HttpRequestBuilder.getInstance().commonHeaders);
            all.putAll(headers);
            for (Map.Entry<String, String> header : all.entrySet()) {
                if (header.getValue() != null) request.header(header.getKey(), header.getValue());
            }
            RequestBody body = body();
            request.method(body == null ? "GET" : "POST", body);
            for (int attempt = 0; ; attempt++) {
                if (disposed) throw new IOException("Canceled");
                call = client.newCall(request.build());
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new HttpStatusException(response.code(), response.message());
                    }
                    return response.body().string();
                } catch (HttpStatusException e) {
                    throw e;
                } catch (IOException e) {
                    // A failed attempt is retried at once, with no pause between tries, whereas
                    // RxEasyHttp waits its retry delay before each new try.
                    if (attempt >= retryCount || disposed) throw e;
                }
            }
        }

        private void deliver(final String body, final ApiError error) {
            HttpRequestBuilder.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (disposed) return;
                    if (error != null) {
                        callback.onError(error);
                    } else {
                        callback.onSuccess(body);
                    }
                }
            });
        }

        @Override
        public void dispose() {
            disposed = true;
            Call current = call;
            if (current != null) current.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private File cacheFile() {
        File dir = HttpRequestBuilder.getInstance().cacheDir;
        if (cacheMode == CacheMode.NO_CACHE || dir == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((cacheKey != null ? cacheKey : url).getBytes(UTF_8));
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return null;
        }
    }

    /** The cached answer, first line its time of saving, or null when none is valid. */
    private String readCache(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            long savedAt = Long.parseLong(source.readUtf8LineStrict());
            if (cacheTime >= 0 && System.currentTimeMillis() - savedAt > cacheTime * 1000) {
                return null;
            }
            return source.readUtf8();
        } catch (Exception e) {
            return null;
        }
    }

    private void writeCache(File file, String body) {
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeUtf8(System.currentTimeMillis() + "\n").writeUtf8(body);
        } catch (IOException ignored) {
            file.delete();
        }
    }

    /** An answer with a status other than 2xx. */
    static final class HttpStatusException extends IOException {
        final int code;

        HttpStatusException(int code, String message) {
            super("HTTP " + code + " " + message);
            this.code = code;
        }
    }
}
