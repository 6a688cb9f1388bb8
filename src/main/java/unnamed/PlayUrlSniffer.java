/*
 * Runs one sniff at a time on the main thread. start records the caller, creates or reuses the
 * single VideoWebView with this object as its VideoCallback, loads the page and arms timeoutTask.
 * The first media address reported is posted to the main looper. There release clears the timer
 * and the callback before onSuccess, so a later report or the timeout finds no callback and does
 * nothing. The timeout path takes the callback the same way and reports an error. destroySniffers
 * also destroys the web view and clears instance, so getInstance builds a fresh sniffer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.ThirdSource;

import java.util.HashMap;

/**
 * Finds the video address of a page: opens it in a web view that reports the media requests it
 * makes, and hands the first one (with its headers) to the caller. One sniff at a time; a new
 * start drops the callback of the one before. Without an answer in time the caller gets an error.
 */
public class PlayUrlSniffer implements VideoCallback {
    public static final String TAG = "PlayUrlSniffer";
    /**
     * Milliseconds that start uses when timeout is 0 or negative.
     */
    public static final int DEFAULT_TIMEOUT = 20000;

    public static PlayUrlSniffer instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public VideoWebView webView;
    public String url;
    public int timeout;
    public ResponseCallback<LoadPlayUrlResult> callback;

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // The callback is copied before release sets the field to null, so the error still
            // reaches this caller.
            ResponseCallback<LoadPlayUrlResult> cb = callback;
            release();
            if (cb != null) {
                cb.onError(new ApiError(new Exception("解析超时"), 1001));
            }
        }
    };

    public PlayUrlSniffer(Context context) {
        this.context = context;
    }

    public static synchronized PlayUrlSniffer getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, not the context passed in, so the shared sniffer does
            // not hold on to an activity.
            instance = new PlayUrlSniffer(context.getApplicationContext());
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public PlayUrlSniffer withUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 0 or less keeps the default time.
     */
    public PlayUrlSniffer withTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public void start(ThirdSource source, ResponseCallback<LoadPlayUrlResult> callback) {
        // Cancels the previous sniff's timer so it cannot fire against the new callback; the
        // previous callback is replaced without being notified.
        handler.removeCallbacks(timeoutTask);
        this.callback = callback;
        if (webView == null) {
            webView = new VideoWebView(context, this);
        }
        Logger.log(TAG, "start", url);
        // url comes from withUrl and stays set between starts, so a start without a new withUrl
        // loads the same page again.
        webView.load(source, url, null);
        // For example, withTimeout(0) waits 20000 ms and withTimeout(5000) waits 5000 ms.
        handler.postDelayed(timeoutTask, timeout > 0 ? timeout : DEFAULT_TIMEOUT);
    }

    @Override
    public void onVideoUrl(String url, HashMap<String, String> headers, boolean fromLog) {
        // Both callback entry points take the same path; fromLog is passed along but decides
        // nothing.
        onVideoFound(url, headers, fromLog);
    }

    /**
     * May come from the web view's loading thread; the answer goes out on the main thread.
     */
    @Override
    public void onVideoFound(final String url, final HashMap<String, String> headers, boolean fromLog) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ResponseCallback<LoadPlayUrlResult> cb = callback;
                // Only the first report counts: release below nulls callback, so every later post
                // returns here.
                if (cb == null) {
                    return;
                }
                release();
                cb.onSuccess(LoadPlayUrlResult.get(url, headers));
            }
        });
    }

    /**
     * Stops the page and forgets the pending caller.
     */
    public void release() {
        handler.removeCallbacks(timeoutTask);
        callback = null;
        if (webView != null) {
            // The web view object is kept for the next start; only destroySniffers drops it.
            webView.release();
        }
    }

    public void destroySniffers() {
        release();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        instance = null;
    }
}
