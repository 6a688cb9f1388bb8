/*
 * Connects a web view to a video callback. interceptUrl checks each requested URL and, when it is
 * a direct video link, reports the cleaned URL and request headers to the listener. The current
 * ThirdSource is kept in the helper for building headers and is also passed to the WebViewBridge.
 * loadReleasePage clears the bridge's source before loading a bundled page.
 */
package unnamed;

import android.text.TextUtils;

import com.owen.tv.movie.bean.ThirdSource;

import java.util.HashMap;
import java.util.Map;

public class WebViewHelper {
    public static final String TAG = "WebViewHelper";
    public RequestHeaderProvider webView;
    public WebViewBridge bridge;
    public ThirdSource source;
    public VideoCallback listener;

    public WebViewHelper(RequestHeaderProvider webView, VideoCallback listener) {
        this.webView = webView;
        this.listener = listener;
        this.bridge = new WebViewBridge(webView, listener);
    }

    public boolean interceptUrl(String url, Map<String, String> headers) {
        if (!TextUtils.isEmpty(url)) {
            try {
                if (listener != null && SnifferUtils.isDirectVideoUrl(url)) {
                    url = SnifferUtils.cleanUrl(url);
                    HashMap<String, String> requestHeaders;
                    // Without request headers, headers are built from the URL, the web view and
                    // the current source; otherwise the given headers are filtered.
                    if (headers == null) {
                        requestHeaders = SnifferUtils.buildHeaders(url, webView, source);
                    } else {
                        requestHeaders = SnifferUtils.filterHeaders(headers);
                    }
                    Logger.log(TAG, "url", url, "headers", requestHeaders);
                    listener.onVideoFound(url, requestHeaders, false);
                }
            } catch (Exception e) {
                // Exceptions are logged and swallowed, so the final check below still runs.
                Logger.log(TAG, e);
            }
        }
        // The check runs on the cleaned URL when cleaning happened, and on the original URL
        // otherwise, including when it is null or empty.
        return SnifferUtils.isSalmonSite(url);
    }

    public void setProgress(int progress) {
        bridge.setProgress(progress);
    }

    public void loadReleasePage() {
        bridge.setSource(null);
        webView.loadUrl("file:///android_asset/release.html");
    }

    public void setSource(ThirdSource source) {
        this.source = source;
        bridge.setSource(source);
    }

    public boolean shouldOverrideUrlLoading(String url) {
        Logger.log(TAG, StringUtils.concatPair("shouldOverrideUrlLoading= ", url));
        // Only URLs starting with "http" are loaded; true is returned in every case, including
        // URLs that are not loaded.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            webView.loadUrl(url);
        }
        return true;
    }
}
