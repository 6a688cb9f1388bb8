/*
 * Hosts a web view that loads a ThirdSource's page and reports video URLs to a VideoCallback in
 * two ways: through WebViewHelper, which decides interception, URL overrides and progress, and
 * through a background thread that reads preload lines from the system log. The constructor sets
 * up settings, cookies and clients, then builds the bridge. load gives the source to the bridge
 * and starts or resumes the log thread, release clears the source and pauses that thread, and
 * destroy shuts it down. The view and its LogcatWatcher share source, listener and the stopped and
 * destroyed flags.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.owen.tv.movie.App;
import com.owen.tv.movie.bean.ThirdSource;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class VideoWebView extends WebView implements RequestHeaderProvider {
    public static final String TAG = "X5WebView";
    /**
     * Created in the constructor after initView, so the clients installed there read it only when
     * their callbacks fire.
     */
    public WebViewHelper bridge;
    public WebSettings settings;
    /**
     * Current source, set by load and cleared by release; the log thread reads it when building
     * headers for a sniffed URL.
     */
    public ThirdSource source;
    /**
     * Created lazily by the first load with log sniffing on, then reused until destroy drops it.
     */
    public LogcatWatcher logcatWatcher;
    public VideoCallback listener;

    public VideoWebView(Context context, VideoCallback callback) {
        super(context);
        this.listener = callback;
        initView();
        // Must follow initView, because settings and clients are set up first and the bridge is
        // built from the finished view.
        bridge = new WebViewHelper(this, callback);
    }

    public WebViewClient webClient = new WebViewClient() {
        /**
         * 被拦截的请求返回空响应，其余返回 null 放行
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            // Per the WebViewClient contract, a null result lets the request load normally, while
            // a non-null response replaces the real resource.
            return interceptUrl(webResourceRequest.getUrl().toString(), webResourceRequest.getRequestHeaders());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // On older devices this overload returns true without asking the bridge, so only the
            // String overload below routes there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return bridge.shouldOverrideUrlLoading(request.getUrl().toString());
            }
            return true;
        }

        /**
         * 解决早期版本的shouldOverrideUrlLoading
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, final String s) {
            // Mirror of the check above, so each API level consults the bridge through exactly one
            // overload.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return bridge.shouldOverrideUrlLoading(s);
            }
            return true;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView webview, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(webview, handler, host, realm);
            // Every authentication challenge is answered at once by passing host and realm to the
            // handler, so the page never shows a login prompt.
            handler.proceed(host, realm);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            //证书错误交由默认处理
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

    };


    private void initCookies() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop the sync manager must exist before CookieManager is used.
            CookieSyncManager.createInstance(App.getInstance());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets embedded frames from other domains keep cookies, which getCookie later reports
            // for header building.
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
    }

    /**
     * 空响应
     */
    private WebResourceResponse createEmptyResponse() {
        // A short fixed text/html body; the page gets this instead of the blocked resource.
        return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream("addd".getBytes()));
    }


    private void initView() {
        // Fixed pixel size, so the view has dimensions even when it sits outside a visible layout.
        setLayoutParams(new ViewGroup.LayoutParams(720, 1180));
        setWebViewClient(webClient);
        configureSettings();
        initCookies();
        setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView webView, int i) {
                        //更新进度条
                        bridge.setProgress(i);
                    }

                    @Override
                    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                        // Cancelling and returning true suppresses the dialog, so a page's alert,
                        // confirm or prompt resolves as dismissed without user input.
                        jsResult.cancel();
                        return true;
                    }

                    @Override
                    public boolean onJsConfirm(WebView webView, String s,
                                               String s1, JsResult jsResult) {
                        jsResult.cancel();
                        return true;
                    }

                    @Override
                    public boolean onJsPrompt(WebView webView, String s,
                                              String s1, String s2, JsPromptResult jsPromptResult) {
                        jsPromptResult.cancel();
                        return true;
                    }
                });
    }


    private void configureSettings() {
        // Kept in a field so getUserAgent can read back the string set below.
        settings = getSettings();
        settings.setUserAgentString("Mozilla/5.0 (Linux; Android 9.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3956.88 Mobile Safari/600.36");
        settings.setJavaScriptEnabled(true);//支持js
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        //缓存相关
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存模式 不使用缓存
        settings.setPluginState(WebSettings.PluginState.ON);//支持插件
        settings.setDisplayZoomControls(false);//隐藏缩放控件
        settings.setAllowFileAccess(true);// 设置允许访问文件数据
        settings.setSupportZoom(true);//设置是否支持缩放
        settings.setAllowContentAccess(true);
        settings.setBuiltInZoomControls(true);//设置是否使用内置的缩放机制
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        settings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        //支持密码存储
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setTextZoom(100);//缩放当前页面的倍数
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);//多窗口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);//0 = 始终允许混合内容
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // The app's cache directory holds the application cache enabled just after.
        String appCachePath = App.getInstance().getCacheDir().getAbsolutePath();
        //设置  Application Caches 缓存目录
        settings.setAppCachePath(appCachePath);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationDatabasePath(App.getInstance().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
    }

    @Nullable
    private WebResourceResponse interceptUrl(String url, Map<String, String> headers) {
        // Whether a URL is blocked is decided entirely by the bridge; this method only turns its
        // answer into a response.
        if (bridge.interceptUrl(url, headers)) {
            return createEmptyResponse();
        }
        return null;
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public void load(ThirdSource thirdSource, String url, @Nullable Map<String, String> header) {
        Logger.debug(TAG, "start...");
        this.source = thirdSource;
        bridge.setSource(thirdSource);
        // A null header map uses the plain loadUrl overload rather than passing null on.
        if (header != null) {
            loadUrl(url, header);
        } else {
            loadUrl(url);
        }
        if (AppConfig.logcatSniffEnabled) {
            // Only one watcher thread is ever started per view; later loads reuse it.
            if (logcatWatcher == null) {
                logcatWatcher = new LogcatWatcher();
                logcatWatcher.start();
            }
            // Resumes reporting if a previous release paused the thread.
            logcatWatcher.setStopped(false);
        }
    }

    @Override
    public void destroy() {
        // After destroy the watcher is gone, so a later load with sniffing on would start a new
        // thread.
        super.destroy();
        if (logcatWatcher != null) {
            logcatWatcher.destroyStream();
            logcatWatcher = null;
        }
    }

    @Override
    public String getUserAgent() {
        return settings.getUserAgentString();
    }

    @Override
    public void release() {
        Logger.debug(TAG, "release...");
        this.source = null;
        // The view is kept for reuse, so the bridge loads its release page instead of the view
        // being destroyed.
        bridge.loadReleasePage();
        if (logcatWatcher != null) {
            // Pausing leaves the log process running; lines are still read but ignored until the
            // next load.
            logcatWatcher.setStopped(true);
        }
    }

    /**
     * Runs a filtered logcat process and turns preload log lines into video URLs for the listener;
     * load and release flip stopped, and destroyStream ends the read loop by killing the process
     * and closing the reader.
     */
    public class LogcatWatcher extends Thread {
        public Process logcatProcess = null;
        public BufferedReader logcatReader = null;

        /**
         * When true, sniffed URLs are dropped, though reading continues.
         */
        public boolean stopped;
        /**
         * Set by destroyStream and checked under the same lock before the log process is started,
         * so no process is started after destroy.
         */
        public boolean destroyed;

        /**
         * Safe to call more than once: each resource is null-checked and then nulled, and run's
         * finally block calls it again after the loop ends.
         */
        public synchronized void destroyStream() {
            Logger.debug(TAG, "logcat parse...destroyStream");
            destroyed = true;
            try {
                if (logcatProcess != null) {
                    logcatProcess.destroy();
                }
                // Killing the process ends its output stream, so readLine in run returns null or
                // throws and the loop exits.
                logcatProcess = null;
            } catch (Exception e) {
                Logger.debug(TAG, e);
            }

            try {
                if (logcatReader != null) {
                    logcatReader.close();
                }
                logcatReader = null;
            } catch (Exception e) {
                Logger.debug(TAG, e);
            }
        }

        @Override
        public void run() {
            try {
                // The log buffer is cleared first so preload lines from earlier pages are not
                // reported again.
                Logger.debug(TAG, "logcat parse...start");
                //清除系统原有的日志
                Process clear = Runtime.getRuntime().exec(new String[]{"logcat", "-c"});
                clear.waitFor();
                clear.destroy();
                //过滤所有日志，排除其他所有日志只显示videopreload
                synchronized (this) {
                    // A view destroyed before this point has nothing left to read for.
                    if (destroyed) {
                        return;
                    }
                    // Keeps only Info-level lines tagged videopreload and silences every other
                    // tag.
                    logcatProcess = Runtime.getRuntime().exec(new String[]{"logcat", "videopreload:I *:S"});
                    logcatReader = new BufferedReader(new InputStreamReader(logcatProcess.getInputStream()));
                }
                String receiveLogStr;
                // Blocks until a line arrives; the loop ends only when the stream closes.
                while ((receiveLogStr = logcatReader.readLine()) != null) {
                    Logger.debug(TAG, "logcat parse...", receiveLogStr);
                    if (receiveLogStr.contains("H5VideoPlayer::preload() url =")) {
                        try {
                            int pos = receiveLogStr.indexOf("http://");
                            if (pos <= 0 && receiveLogStr.contains("https://")) {
                                pos = receiveLogStr.indexOf("https://");
                            }
                            // If the line has no comma, lastIndexOf gives -1 and substring throws;
                            // the catch below logs it and skips that line only.
                            String url = receiveLogStr.substring(pos, receiveLogStr.lastIndexOf(","));
                            // URLs starting with this fixed prefix are never reported.
                            if (url.startsWith("https://c.nfmovies.com/play/")) {
                                continue;
                            }
                            // Checked after parsing, so a paused thread still drains the stream
                            // and keeps the process from blocking.
                            if (stopped) {
                                continue;
                            }
                            // Headers are built from the view's cookies and user agent together
                            // with the current source, and the final true marks the URL as coming
                            // from the log sniffer.
                            if (listener != null) {
                                HashMap<String, String> headers = SnifferUtils.buildHeaders(url, VideoWebView.this, source);
                                Logger.info(TAG, "videopreload", url, headers);
                                listener.onVideoUrl(url, headers, true);
                            }
                        } catch (Exception e) {
                            Logger.debug(TAG, e);
                        }
                    }
                }
                // 读取结束后清除日志
                clear = Runtime.getRuntime().exec(new String[]{"logcat", "-c"});
                // Reached only when the stream ends normally; the buffer is cleared again so the
                // next watcher starts from an empty log.
                clear.waitFor();
                clear.destroy();
                Logger.debug(TAG, "logcat parse...end");
            } catch (Exception e) {
                Logger.debug(TAG, e);
            } finally {
                Logger.debug(TAG, "logcat parse...finally");
                // Runs on every exit, including the early return and exceptions, so the process
                // and reader are always released.
                destroyStream();
            }
        }

        /**
         * Returns the new value; the flag is plain, so the thread may see a change only after some
         * delay.
         */
        public boolean setStopped(boolean stop) {
            return stopped = stop;
        }
    }
}
