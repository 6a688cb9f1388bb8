/*
 * Handles collection sites through one shared instance: listVideos builds a search address and
 * filters the parsed "list" down to matching titles, getVideoDetail fetches one entry by id, and
 * loadPlayUrl decides whether an episode address is played as is, sniffed directly, or sniffed
 * behind a parse line. Requests go through the given BaseApiClient with a parser callback that
 * turns the body into beans, and results or errors reach the ResponseCallback.
 */
package unnamed;

import android.text.TextUtils;

import com.owen.tv.movie.App;
import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;
import com.owen.tv.movie.bean.caiji.CaiJiMovieDetail;
import com.owen.tv.movie.bean.caiji.CaiJiSearchMovie;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collection sites (type 0, and type 4 whose episodes go through the parse lines): a MacCMS-style
 * JSON interface at apiUrl, searched with "?wd=" and read with "?ac=detail&ids=". Both answers
 * carry their items in "list".
 */
public class DefaultSourceHandler implements ThirdVideoApi {
    public static final String TAG = "CaiJiApi";

    /**
     * Created lazily without locking; the class holds no state, so a second instance would behave
     * the same.
     */
    public static DefaultSourceHandler instance;

    public static DefaultSourceHandler getInstance() {
        if (instance == null) {
            instance = new DefaultSourceHandler();
        }
        return instance;
    }

    @Override
    public void listVideos(BaseApiClient client, final ThirdSource source, final String keyword, ResponseCallback<List<ThirdVideo>> callback) {
        String url;
        try {
            // Encoding is per source: with isWdEncode the keyword is UTF-8 URL-encoded, otherwise
            // it is appended exactly as typed.
            url = source.apiUrl + "?wd=" + (source.isWdEncode ? URLEncoder.encode(keyword, "utf-8") : keyword);
        } catch (Exception e) {
            // Error code 1000 marks a failure before any request was sent.
            callback.onError(new ApiError(e, 1000));
            return;
        }
        client.request(source.isNoRandomIp, source.isPost, source.uaType, 0L, url, searchHeaders(source), callback,
                new BaseApiClient.ResponseParser<List<ThirdVideo>>() {
                    @Override
                    public List<ThirdVideo> parse(String body, String url) {
                        // Null when the body has no readable "list", which yields an empty result
                        // rather than an error.
                        List<CaiJiSearchMovie> movies = GsonUtil.parseList(JsonExtractor.getString(body, "list"), CaiJiSearchMovie.class);
                        List<ThirdVideo> videos = new ArrayList<>();
                        if (movies != null) {
                            for (CaiJiSearchMovie movie : movies) {
                                // Kept only when the name holds the keyword as typed.
                                if (movie.vod_name != null && movie.vod_name.contains(keyword)
                                        && !AppConfig.getConfig().isHotMovieFilter(movie.vod_name)) {
                                    // toThirdVideo may give null, and such entries are dropped.
                                    ThirdVideo video = movie.toThirdVideo(source);
                                    if (video != null) {
                                        videos.add(video);
                                    }
                                }
                            }
                        }
                        return videos;
                    }
                });
    }

    @Override
    public void getVideoDetail(BaseApiClient client, final ThirdSource source, String videoId, ResponseCallback<ThirdVideoDetail> callback) {
        Map<String, String> headers = source.detailRules != null ? source.detailRules.headers : null;
        // Always sent as GET (the false), whatever isPost says for searches, with the id appended
        // unencoded.
        client.request(source.isNoRandomIp, false, source.uaType, 0L, source.apiUrl + "?ac=detail&ids=" + videoId, headers, callback,
                new BaseApiClient.ResponseParser<ThirdVideoDetail>() {
                    @Override
                    public ThirdVideoDetail parse(String body, String url) {
                        List<CaiJiMovieDetail> details = GsonUtil.parseList(JsonExtractor.getString(body, "list"), CaiJiMovieDetail.class);
                        if (details == null || details.isEmpty()) {
                            // An empty or missing list is thrown as an exception carrying the
                            // request address instead of returning a detail; when several entries
                            // come back, only the first is used.
                            throw new IllegalStateException("no detail in " + url);
                        }
                        return details.get(0).toThirdVideoDetail(source);
                    }
                });
    }

    /**
     * Type 4 episodes are opened behind the parse line the player picked (its index is the data
     * source's tag) and sniffed; direct m3u8/mp4 addresses of the other types play as they are,
     * and an episode page is sniffed.
     */
    @Override
    public void loadPlayUrl(BaseApiClient client, ThirdVideoDetail detail, DataSource dataSource, ResponseCallback<LoadPlayUrlResult> callback) {
        String url = dataSource.getUrl();
        // Needs the parse lines to be loaded; with none, a type 4 episode falls through to the
        // direct-address and sniffing branches below.
        if (detail.source.type == ThirdSource.TYPE_CAI_JI_JX && !ThirdSourceManager.jxApis.isEmpty()) {
            int index = 0;
            if (!TextUtils.isEmpty(dataSource.getTag())) {
                try {
                    index = Integer.parseInt(dataSource.getTag());
                } catch (NumberFormatException e) {
                    Logger.error(TAG, e);
                }
            }
            if (index < 0 || index >= ThirdSourceManager.jxApis.size()) {
                index = 0;
            }
            // The episode address is appended unencoded to the line's jxUrl, and the combined page
            // is what gets sniffed.
            sniff(ThirdSourceManager.jxApis.get(index).jxUrl + url, detail.source, callback);
        } else if (SnifferUtils.isDirectVideoUrl(url)) {
            callback.onSuccess(LoadPlayUrlResult.get(url));
        } else {
            sniff(url, detail.source, callback);
        }
    }

    private void sniff(String pageUrl, ThirdSource source, ResponseCallback<LoadPlayUrlResult> callback) {
        // A sniffer from the application context is configured and started on every call,
        // reporting straight to callback.
        PlayUrlSniffer.getInstance(App.getInstance()).withUrl(pageUrl).withTimeout(0).start(source, callback);
    }

    private Map<String, String> searchHeaders(ThirdSource source) {
        return source.searchRules != null ? source.searchRules.headers : null;
    }
}
