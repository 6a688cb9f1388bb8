/*
 * Takes a parsed video detail and either passes it straight on or sends one play-list request per
 * line, leaving LinePlayUrlCallback to fill the lines and deliver the detail.
 */
package unnamed;

import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

public class PlaySourceResolver extends ResponseCallback<ThirdVideoDetail> {

    public final ThirdSourceProvider provider;
    public final ThirdSource source;
    public final String detailId;
    public final ResponseCallback callback;
    public final BaseApiClient client;

    public PlaySourceResolver(ThirdSourceProvider provider, ResponseCallback callback, String detailId, ThirdSource source, BaseApiClient client) {
        this.provider = provider;
        this.callback = callback;
        this.detailId = detailId;
        this.source = source;
        this.client = client;
    }

    @Override
    public void onError(ApiError error) {
        callback.onError(error);
    }

    @Override
    public void onSuccess(ThirdVideoDetail data) {
        // A missing detail, or one with no lines, is passed on unchanged.
        if (data != null && data.playSourceList != null && !data.playSourceList.isEmpty()) {
            // Exactly one line that already has sources needs no further requests; several lines,
            // or a single empty line, go down the per-line path.
            if (data.playSourceList.size() == 1 && data.playSourceList.get(0).playSources != null && !data.playSourceList.get(0).playSources.isEmpty()) {
                Logger.debug("zzssqq", "播放列表有数据！！！");
                //给的是数据
                callback.onSuccess(data);
            } else {
                final int size = data.playSourceList.size();
                final boolean[] states = new boolean[size];
                // The original lines are copied aside and the detail's list is emptied, so each
                // callback re-adds only the lines that received URLs.
                List<PlaySourceList> lines = new ArrayList<>(data.playSourceList);

                data.playSourceList = new ArrayList<>();
                // Takes everything after the last play= in the detail id, so an id ending in
                // ?play=123 gives 123.
                String movieId = detailId.substring(detailId.lastIndexOf("play=") + 5);
                for (int i = 0; i < size; i++) {
                    // Each request URL puts the line index into {resId} and the movie id into
                    // {movieId}.
                    ApiCall disposable = HttpRequest.get(source.playListUrl.replace("{resId}", "" + i).replace("{movieId}", movieId))
                            .execute(new LinePlayUrlCallback(this, i, states, data, lines));
                    client.addDisposable(disposable);
                }
            }
        } else {
            callback.onSuccess(data);
        }
    }

}
