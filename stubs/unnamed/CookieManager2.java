// Stand-in for RxEasyHttp's cookie manager (com.zhouyou.http, not served), under the app's name:
// the cookie jar of the app's HTTP client. It keeps cookies, in memory, only for the hosts added
// with addHost (the sources marked isCookieUrl), and sends each host its own unexpired cookies.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookies live only in this map, so they are lost when the process ends, and cookies of hosts
 * never added are dropped. RxEasyHttp's cookie manager instead stores every cookie in
 * SharedPreferences.
 */
public class CookieManager2 implements CookieJar {

    private static final CookieManager2 INSTANCE = new CookieManager2();

    private final Set<String> hosts = Collections.synchronizedSet(new HashSet<String>());
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public static CookieManager2 getInstance() {
        return INSTANCE;
    }

    public void addHost(String host) {
        if (host != null) {
            hosts.add(host);
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        if (!hosts.contains(url.host())) {
            return;
        }
        List<Cookie> kept = cookies.get(url.host());
        if (kept == null) {
            kept = new ArrayList<>();
            cookies.put(url.host(), kept);
        }
        for (Cookie cookie : list) {
            for (Iterator<Cookie> it = kept.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            kept.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> kept = cookies.get(url.host());
        List<Cookie> result = new ArrayList<>();
        if (kept == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = kept.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
