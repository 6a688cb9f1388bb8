package unnamed;

import android.text.TextUtils;

import com.owen.tv.movie.bean.ThirdSource;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class SnifferUtils {
    public final static String TAG = "SnifferUtil";

    /**
     * 清理url
     * 删除前缀，只保留从http开始的url
     *
     * @return 清理后的url
     */
    public static String cleanUrl(String url) {
        String oriUrl = url;
        try {
            if (oriUrl.lastIndexOf("http") > 0) {
                url = URLDecoder.decode(oriUrl, "utf-8");
            }
            // qq邮箱的下载地址保持原样
            if (url.contains("exmail.qq.com/cgi-bin/ftnExs_download")) {
                return url;
            }
            int pos = url.lastIndexOf("http://");
            int posHttps = url.lastIndexOf("https://");

            // The later of the two schemes wins. If neither occurs, both are -1 and pos is clamped
            // to 0, so the whole string is kept.
            pos = Math.max(pos, posHttps);
            pos = Math.max(pos, 0);
            url = url.substring(pos);

            Logger.log(TAG, "oriUrl = " + oriUrl, "lastIndexOf=" + pos + " ,substring" + ".url=" + url);
        } catch (Exception e) {
            // Any exception, such as a malformed escape or a null url, is logged, and the url as
            // processed so far is returned; a null input comes back as null.
            Logger.log(TAG, e);
        }
        return url;
    }


    /**
     * 构造请求视频文件的头
     */
    public static HashMap<String, String> buildHeaders(String requestUrl, RequestHeaderProvider requestHeaderProvider, ThirdSource third) {
        HashMap<String, String> m = new HashMap<>();
        // Cookie is added only when the provider returns a non-empty value. Referer is added only
        // when third has a baseUri starting with http. User-Agent is always put, even if the
        // provider returns null.
        String cookie = requestHeaderProvider.getCookie(requestUrl);
        if (!TextUtils.isEmpty(cookie)) {
            m.put("Cookie", cookie);
        }
        if (third != null) {
            if (!TextUtils.isEmpty(third.baseUri) && third.baseUri.startsWith("http")) {
                m.put("Referer", third.baseUri);
            }
        }

        m.put("User-Agent", requestHeaderProvider.getUserAgent());
        return m;
    }


    /**
     * 过滤header
     */
    public static HashMap<String, String> filterHeaders(Map<String, String> requestHeaders) {
        // Copies only cookie, referer and user agent, and returns null for a null map. For each
        // header the capitalised key is checked first, and the lowercase key only when the
        // capitalised one is absent; the output keeps whichever spelling was found. Empty values
        // are dropped, and a present but empty capitalised key stops the lowercase key from being
        // consulted.
        if (requestHeaders != null) {
            HashMap<String, String> headers = new HashMap<>();
            if (requestHeaders.containsKey("Cookie")) {
                String cookie = requestHeaders.get("Cookie");
                if (!TextUtils.isEmpty(cookie)) {
                    headers.put("Cookie", cookie);
                }
            } else if (requestHeaders.containsKey("cookie")) {
                String cookie = requestHeaders.get("cookie");
                if (!TextUtils.isEmpty(cookie)) {
                    headers.put("cookie", cookie);
                }
            }
            if (requestHeaders.containsKey("Referer")) {
                String referer = requestHeaders.get("Referer");
                if (!TextUtils.isEmpty(referer)) {
                    headers.put("Referer", referer);
                }
            } else if (requestHeaders.containsKey("referer")) {
                String referer = requestHeaders.get("referer");
                if (!TextUtils.isEmpty(referer)) {
                    headers.put("referer", referer);
                }
            }
            if (requestHeaders.containsKey("User-Agent")) {
                String userAgent = requestHeaders.get("User-Agent");
                if (!TextUtils.isEmpty(userAgent)) {
                    headers.put("User-Agent", userAgent);
                }
            } else if (requestHeaders.containsKey("user-agent")) {
                String userAgent = requestHeaders.get("user-agent");
                if (!TextUtils.isEmpty(userAgent)) {
                    headers.put("user-agent", userAgent);
                }
            }
            return headers;
        } else {
            return null;
        }
    }

    public static boolean isNonVideoUrl(String url) {

        // True for .html pages and several fixed patterns. One m3u8 path counts only when the URL
        // contains no hyphen, and the player.php pattern needs the id, time and sign parameters
        // together.
        if (url.endsWith(".html")
                || url.contains("cnzz.com/") || url.contains("/jx.php?id=") || (url.contains("www.mengmiandaxia.com/m3u8") && !url.contains("-")) || (url.contains("/player.php?id=") && url.contains("&time=") && url.contains("&sign=")) ) {
            return true;
        }

        return false;
    }

    public static boolean isSalmonSite(String url) {
        // Null or empty input is false. Otherwise this is a plain substring test, so the marker
        // may appear anywhere in the URL.
        if(TextUtils.isEmpty(url)){
            return false;
        }
        if (url.contains("http://thefatherofsalmon.com")) {
            return true;
        }
        return false;
    }

    public static boolean isDirectVideoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A match on a media extension or on one of the listed download endpoints is still
        // rejected when isNonVideoUrl flags it. For example, a URL containing .m3u8 that ends with
        // .html returns false.
        if (url.contains(".m3u8") || url.contains(".mp4") || url.contains("wy.ppayun.cn/api/GetDownUrlWy") || url.contains("feixin.10086.cn/storageWeb/servlet/pcDownloadFile")
                || url.contains("godsong.bs2dl.yy.com") || url.contains("wy.mlkioiy.cn/api/GetDownUrlWy") || url.contains("ppp.ynitc.cn/useruil/suoesuidico.php?date=") || url.contains("www.magedn.com/api.php?k=")
                ) {
            if (!isNonVideoUrl(url)) {
                return true;
            }
        }
        return false;
    }
}
