/*
 * Handles the reply to one line's play-list request, fills that line with play sources and hands
 * the shared detail to the outer callback once every line's request has ended. PlaySourceResolver
 * creates one instance per line index. All instances share the same done array, detail and lines
 * list. Each instance marks its own slot in done on success or failure, so the last request to
 * finish, by either path, delivers the detail.
 */
package unnamed;

import android.text.TextUtils;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

public class LinePlayUrlCallback extends ThirdSourceProvider.IndexedCallback<String> {

    public final boolean[] done;
    public final ThirdVideoDetail detail;
    public final List<PlaySourceList> lines;
    public final PlaySourceResolver resolver;

    public LinePlayUrlCallback(PlaySourceResolver resolver, int index, boolean[] done, ThirdVideoDetail detail, List<PlaySourceList> lines) {
        // IndexedCallback is an inner class of ThirdSourceProvider, so this qualified super call
        // binds the new callback to the resolver's provider instance.
        resolver.provider.super(index);
        this.resolver = resolver;
        this.done = done;
        this.detail = detail;
        this.lines = lines;
    }

    @Override
    public void onError(ApiError error) {
        Logger.debug("zzssqq", error);
        // A failed line still counts as finished but adds nothing to detail.playSourceList, so it
        // is simply absent from the result.
        done[index] = true;
        boolean hasMissing = false;
        for (boolean aDone : done) {
            if (!aDone) {
                hasMissing = true;
                break;
            }
        }
        if (!hasMissing) {
            resolver.callback.onSuccess(detail);
        }
    }

    @Override
    public void onSuccess(String data) {
        Logger.debug("zzssqq", data);
        done[index] = true;
        // An empty body or an empty JSON array leaves this line out, though it still counts as
        // finished below.
        if (!TextUtils.isEmpty(data) && !TextUtils.equals(data, "[]")) {
            // Collapses triple brackets so a nested reply such as [[["//a/1"]]] becomes the flat
            // string array ["//a/1"] that parseList can read.
            data = data.replace("[[[", "[").replace("]]]", "]");
            if (!TextUtils.isEmpty(data)) {
                List<String> urls = GsonUtil.parseList(data, String.class);
                if (urls != null && !urls.isEmpty()) {
                    // Reuses the line object from the original list so its title is kept; only its
                    // sources are replaced.
                    PlaySourceList list = lines.get(index);
                    list.playSources = new ArrayList<>();
                    if (urls.size() == 1) {
                        String url = urls.get(0);
                        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                            url = StringUtils.concat("http:", url);
                        }
                        PlaySource playSource = new PlaySource();
                        playSource.title = "高清";
                        playSource.url = StringUtils.buildString(new StringBuilder(), resolver.source.playUrl, url);
                        list.playSources.add(playSource);
                    } else {
                        for (int i = 0; i < urls.size(); i++) {
                            String url = urls.get(i);
                            if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                                url = StringUtils.concat("http:", url);
                            }
                            PlaySource playSource = new PlaySource();
                            // With several URLs the entries are numbered from 1, so three URLs get
                            // the titles 1, 2 and 3.
                            playSource.title = String.valueOf(i + 1);
                            playSource.url = StringUtils.buildString(new StringBuilder(), resolver.source.playUrl, url);
                            list.playSources.add(playSource);
                        }
                    }
                    // Lines are appended in the order their replies arrive, which need not match
                    // their index order.
                    detail.playSourceList.add(list);
                }
            }
        }
        boolean hasMissing = false;
        for (boolean aDone : done) {
            if (!aDone) {
                hasMissing = true;
                break;
            }
        }
        if (!hasMissing) {
            resolver.callback.onSuccess(detail);
        }
    }
}
