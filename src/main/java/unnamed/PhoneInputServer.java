/*
 * Runs a small HTTP server on the TV that serves a one-field form and forwards submitted keywords.
 * One shared instance holds the server and the registered activity; the server's filter calls
 * dispatch on the server's thread, which hands the keyword to the listener or, with none, posts a
 * start of the direct search to the main thread. Call register before show, and release to stop
 * the server.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.NetworkUtils;
import com.owen.tv.movie.R;
import com.owen.tv.movie.ui.activity.DirectSearchActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Remote keyword input: the TV serves a page on the local network, a phone on the same network
 * opens it and types a keyword. The keyword goes to the search screen in the foreground (its
 * Listener or OnSearchListener, registered in onResume); with none, the direct search opens with
 * it.
 */
public class PhoneInputServer {

    public static final String PATH_SEARCH = "/search";

    public interface Listener {
        /**
         * Called on the server's thread.
         */
        void setKeyword(String keyword, String mode);
    }

    public interface OnSearchListener {
        /**
         * Called on the server's thread.
         */
        void onSearch(String keyword, String searchId);
    }

    private static PhoneInputServer instance;

    public ProxyServer server;
    /**
     * Written by register and unregister on the UI side and read by dispatch on the server thread,
     * hence volatile.
     */
    public volatile Object listener;
    /**
     * Held weakly so the shared instance does not keep a closed activity alive.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Not cleared by unregister, so keywords arriving with no listener can still open the direct
     * search.
     */
    public Context appContext;

    public static synchronized PhoneInputServer getInstance() {
        if (instance == null) {
            instance = new PhoneInputServer();
        }
        return instance;
    }

    /**
     * The activity shows the address dialog; it receives keywords when it is a Listener or an
     * OnSearchListener.
     */
    public PhoneInputServer register(Activity activity) {
        activityRef = new WeakReference<>(activity);
        appContext = activity.getApplicationContext();
        // Any other activity still gets the dialog, but its keywords go to the direct search
        // instead.
        listener = activity instanceof Listener || activity instanceof OnSearchListener ? activity : null;
        return this;
    }

    public void unregister() {
        listener = null;
        activityRef = null;
    }

    /**
     * Starts the server if it is not running and shows its address.
     */
    public void show() {
        if (!startServer()) {
            return;
        }
        Activity activity = activityRef == null ? null : activityRef.get();
        // The dialog needs a live activity; a finishing one or a collected reference just skips
        // it.
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.network_monitor_title)
                    .setMessage(activity.getString(R.string.network_monitor_hint, getAddress()))
                    .setPositiveButton(R.string.dialog_close, null)
                    .show();
        }
    }

    public String getAddress() {
        // Only valid after startServer succeeded, since it reads the port from server.
        return "http://" + NetworkUtils.getIPAddress(true) + ":" + server.getListeningPort();
    }

    public synchronized boolean startServer() {
        if (server != null && server.isAlive()) {
            return true;
        }
        // Port 0 is passed, and the port actually in use is read back in getAddress.
        server = new ProxyServer(0);
        server.addFilter(new MediaRequestFilter() {
            @Override
            public boolean accept(ProxyServer.Request request, String url) {
                return "/".equals(url) || PATH_SEARCH.equals(url);
            }

            @Override
            public ProxyServer.Response execute(ProxyServer.Request request, String url, Map<String, String> headers, Map<String, String> params) {
                String keyword = params.get("keyword");
                String sent = "";
                // A plain visit to "/" or an empty keyword just returns the form with {sent}
                // removed.
                if (PATH_SEARCH.equals(url) && !TextUtils.isEmpty(keyword)) {
                    String mode = params.get("mode");
                    dispatch(keyword.trim(), mode == null ? "" : mode);
                    // The echo uses the untrimmed keyword, escaped so the typed text shows as text
                    // in the reply page.
                    sent = "<p>" + Html.escapeHtml(keyword) + " &#10004;</p>";
                }
                return ProxyServer.Response.html(PAGE.replace("{sent}", sent));
            }
        });
        try {
            server.start(5000, true);
            return true;
        } catch (IOException e) {
            LogUtils.error("NetworkMonitor", e);
            // Clearing server makes the next startServer try again from scratch.
            server = null;
            return false;
        }
    }

    public void dispatch(final String keyword, String mode) {
        // Read once into a local so a concurrent unregister cannot change it between the checks
        // and the call.
        Object target = listener;
        // A Listener gets the mode as given; an OnSearchListener gets the same mode string as its
        // second argument.
        if (target instanceof Listener) {
            ((Listener) target).setKeyword(keyword, mode);
        } else if (target instanceof OnSearchListener) {
            ((OnSearchListener) target).onSearch(keyword, mode);
        } else if (appContext != null) {
            final Context context = appContext;
            // Posted to the main thread because dispatch runs on the server's thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    DirectSearchActivity.start(context, keyword);
                }
            });
        }
    }

    /**
     * Stops the server.
     */
    public synchronized void release() {
        if (server != null) {
            server.stop();
            server = null;
        }
        // Also drops the listener and activity, so register is needed again before keywords reach
        // a screen.
        unregister();
    }

    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>TV</title></head>"
            + "<body><form action=\"" + PATH_SEARCH + "\" method=\"post\" accept-charset=\"utf-8\">"
            + "<input name=\"keyword\" autofocus> <button type=\"submit\">搜索</button></form>"
            + "{sent}</body></html>";
}
