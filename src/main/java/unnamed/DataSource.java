/*
 * A plain holder with public fields and matching accessors; being Serializable, it can travel
 * inside a Bundle or Intent, and the HashMap type of headers keeps that field serializable too.
 */
package unnamed;

import android.net.Uri;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the player plays: the address, the request headers, the title and id of the episode, the
 * position to start at (ms) and a tag (the parse line for parse sources).
 */
public class DataSource implements Serializable {

    public String url;
    public String title;
    public String id;
    public String tag;
    /**
     * Left at 0 unless set, which means playing from the start.
     */
    public int position;
    /**
     * Null unless set; nothing here creates an empty map.
     */
    public HashMap<String, String> headers;

    public DataSource() {
    }

    public DataSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    /**
     * The file name at the end of the address, or null without one.
     */
    public String getName() {
        return url == null ? null : Uri.parse(url).getLastPathSegment();
    }
}
