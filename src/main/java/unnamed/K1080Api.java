/*
 * Implements the third-party video API for one site: listVideos and getVideoDetail each send an
 * HTTP GET built from the source's base URI and a path, parse the JSON reply and map it to the
 * shared video types, while loadPlayUrl needs no request. Each request is handed to the client's
 * addDisposable, and every outcome goes to the caller's callback.
 */
package unnamed;

import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;
import com.owen.tv.movie.bean.k1080.K1080MovieDetail;
import com.owen.tv.movie.bean.k1080.K1080SearchMovie;

import java.util.ArrayList;
import java.util.List;

/**
 * 1080视频
 */
public class K1080Api implements ThirdVideoApi {

    public static final String TAG = "K1080TypeApi";
    public static final int SITE_ID = 1129;

    public static K1080Api instance;

    /**
     * Lazily creates one shared instance on the first call and returns that same object
     * afterwards.
     */
    public static K1080Api getInstance() {
        if (instance == null) {
            instance = new K1080Api();
        }
        return instance;
    }

    @Override
    public void listVideos(BaseApiClient client, ThirdSource source, String keyword, ResponseCallback<List<ThirdVideo>> callback) {
        // The keyword is appended to the URL as given, and every request carries the same fixed
        // User-Agent header.
        GetRequest getRequest = HttpRequest.get(source.baseUri + source.apiUrl + keyword)
                .header("User-Agent", "Dart/2.10 (dart:io)");

        client.addDisposable(getRequest.execute(new ResponseCallback<String>() {
            @Override
            public void onError(ApiError error) {
                Logger.error(TAG, error);
                // Network failures are logged and passed on unchanged, while parsing failures
                // below are reported with code 1001.
                callback.onError(error);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Only the "list" field of the reply is parsed, so a reply without it ends in
                    // the catch block.
                    String listJson = JsonExtractor.getString(result, "list");
                    List<K1080SearchMovie> netList = GsonUtil.parseList(listJson, K1080SearchMovie.class);

                    List<ThirdVideo> videos = new ArrayList<>();
                    for (K1080SearchMovie item : netList) {
                        // The contains check is case-sensitive, so for keyword "Star" the title
                        // "Star Trek" is kept but "star wars" is dropped; titles matched by the
                        // hot-movie filter are dropped too.
                        if (item.vod_name.contains(keyword) && !AppConfig.getConfig().isHotMovieFilter(item.vod_name)) {
                            videos.add(item.toThirdVideo(source));
                        }
                    }
                    callback.onSuccess(videos);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                    StringUtils.notifyError(e, 1001, callback);
                }
            }
        }));
    }


    @Override
    public void getVideoDetail(BaseApiClient client, ThirdSource source, String movieId, ResponseCallback<ThirdVideoDetail> callback) {

        GetRequest getRequest = HttpRequest.get(source.baseUri + source.detailUrl + movieId)
                .header("User-Agent", "Dart/2.10 (dart:io)");

        client.addDisposable(getRequest.execute(new ResponseCallback<String>() {
            @Override
            public void onError(ApiError error) {
                Logger.error(TAG, error);
                callback.onError(error);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The detail object is read from the "data" field of the reply and converted
                    // using the same source.
                    String dataJson = JsonExtractor.getString(result, "data");
                    K1080MovieDetail netMovieDetail = GsonUtil.fromJson(dataJson, K1080MovieDetail.class);
                    callback.onSuccess(netMovieDetail.toThirdVideoDetail(source));
                } catch (Exception e) {
                    Logger.error(TAG, e);
                    StringUtils.notifyError(e, 1001, callback);
                }
            }
        }));
    }

    @Override
    public void loadPlayUrl(BaseApiClient client, ThirdVideoDetail detail, DataSource dataSource, ResponseCallback<LoadPlayUrlResult> callback) {
        // Completes at once without a network call, because the data source's URL is used directly
        // as the play URL.
        callback.onSuccess(LoadPlayUrlResult.get(dataSource.getUrl()));
    }
}
