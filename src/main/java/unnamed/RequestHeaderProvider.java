/*
 * A video request copies getCookie(url) and getUserAgent() from this view, so the server sees the
 * same browser session that loaded the page.
 */
package unnamed;

import com.owen.tv.movie.bean.ThirdSource;

import java.util.Map;

/**
 * The web view that opens a page to find its video: loads it and gives the cookie and user agent
 * that a request for the video must carry.
 */
public interface RequestHeaderProvider {

    void load(ThirdSource source, String url, Map<String, String> headers);

    void loadUrl(String url);

    String getCookie(String url);

    String getUserAgent();

    void release();
}
