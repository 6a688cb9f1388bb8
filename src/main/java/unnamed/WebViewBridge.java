/*
 * Holds the header provider and video listener of one sniffing page, together with the current
 * source and its load progress.
 */
package unnamed;

import com.owen.tv.movie.bean.ThirdSource;

/**
 * Page state of a sniffing web view: the source whose page it shows and the load progress.
 */
public class WebViewBridge {
    public final RequestHeaderProvider webView;
    public final VideoCallback listener;
    public ThirdSource source;
    public int progress;

    public WebViewBridge(RequestHeaderProvider webView, VideoCallback listener) {
        this.webView = webView;
        this.listener = listener;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSource(ThirdSource source) {
        this.source = source;
        // Progress restarts at 0 whenever a new source is set, so a value from the previous page
        // does not carry over.
        this.progress = 0;
    }
}
