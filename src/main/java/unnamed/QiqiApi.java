package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;
import com.owen.tv.movie.bean.qiqi.QiqiParserUrl;
import com.owen.tv.movie.bean.qiqi.QiqiPlayList;
import com.owen.tv.movie.bean.qiqi.QiqiSearchVideo;
import com.owen.tv.movie.bean.qiqi.QiqiVideoDetail;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class QiqiApi implements ThirdVideoApi {
    public static final int REQUEST_CODE = 1107;

    public static final String LOG_TAG = "QiqiApi";

    public String deviceId = "";
    public String productCode = "";
    public String version = "";
    public String packageName = "";
    public String longitude;
    public String latitude;

    public static QiqiApi instance;

    public static QiqiApi getInstance() {
        if (instance == null) {
            instance = new QiqiApi();
        }
        return instance;
    }

    private String buildPlayUrl(String uri, String episodeUrl) {
        try {
            episodeUrl = URLEncoder.encode(episodeUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String s = "?" +
                "url=" + episodeUrl + "&" +
                "retryNum=" + 0 + "&" +
                "pcode=" + productCode + "&" +
                "version=" + version + "&" +
                "package=" + packageName + "&" +
                "devid=" + deviceId + "&" +
                "lon=" + longitude + "&" +
                "lat=" + latitude + "&" +
                "sys=android&sysver=9" + "&" +
                "brand=" + normalizeDeviceField(Build.BRAND) + "&" +
                "model=" + normalizeDeviceField(Build.MODEL) + "&" +
                "sj=" + System.currentTimeMillis() / 1000;
        return uri + s;
    }

    private String buildPlayListUrl(String uri, String videoId) {
        String s = "?" +
                "ids=" + videoId + "&" +
                "pcode=" + productCode + "&" +
                "version=" + version + "&" +
                "package=" + packageName + "&" +
                "devid=" + deviceId + "&" +
                "lon=" + longitude + "&" +
                "lat=" + latitude + "&" +
                "sys=android&sysver=9" + "&" +
                "brand=" + normalizeDeviceField(Build.BRAND) + "&" +
                "model=" + normalizeDeviceField(Build.MODEL) + "&" +
                "sj=" + System.currentTimeMillis() / 1000;
        return uri + s;
    }


    private String normalizeDeviceField(String input) {
        if (!TextUtils.isEmpty(input)) {
            return input.replace(" ", "_");
        }
        return RandomStrings.randomAlphanumeric(4).toUpperCase();
    }

    @Override
    public void listVideos(BaseApiClient apiClient, ThirdSource source, String searchText, ResponseCallback<List<ThirdVideo>> callback) {
        if (TextUtils.isEmpty(packageName)) {
            initParams(source);
        }

        GetRequest request = HttpRequest.get(source.apiUrl + searchText)
                .header("version", version)
                .header("User-Agent", "okhttp/3.12.0")
                .header("token", "");
        apiClient.addDisposable(request.execute(new ResponseCallback<String>() {
            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    String data = JsonExtractor.getString(response, "data");
                    List<QiqiSearchVideo> list = GsonUtil.parseList(data, QiqiSearchVideo.class);
                    List<ThirdVideo> videos = new ArrayList<>();
                    for (QiqiSearchVideo video : list) {
                        if (AppConfig.getConfig().isHotMovieFilter(video.videoName)) {
                            continue;
                        }
                        ThirdVideo thirdVideo = video.toThirdVideo(source);
                        if (thirdVideo != null) {
                            videos.add(thirdVideo);
                        }
                    }
                    callback.onSuccess(videos);
                } catch (Exception exception) {
                    StringUtils.notifyError(exception, 1001, callback);
                }
            }
        }));
    }

    @Override
    public void getVideoDetail(BaseApiClient apiClient, ThirdSource source, String videoId,
                               ResponseCallback<ThirdVideoDetail> callback) {
        if (TextUtils.isEmpty(packageName)) {
            initParams(source);
        }

        GetRequest request = HttpRequest.get(buildPlayListUrl(source.detailUrl, videoId))
                .header("User-Agent", UserAgentHelper.getInstance().getSystemAgent());
        apiClient.addDisposable(request.execute(new ResponseCallback<String>() {
            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    String data = JsonExtractor.getString(response, "data");
                    QiqiVideoDetail videoDetail = GsonUtil.fromJson(data, QiqiVideoDetail.class);
                    loadPlayList(apiClient, videoDetail.toThirdVideoDetail(source), videoId, callback);
                } catch (Exception exception) {
                    StringUtils.notifyError(exception, 1001, callback);
                }
            }
        }));
    }


    @Override
    public void loadPlayUrl(BaseApiClient apiClient, ThirdVideoDetail detail, DataSource dataSource, ResponseCallback<LoadPlayUrlResult> callback) {
        String playUrl = dataSource.getUrl();
        if (playUrl.contains(".m3u8") || playUrl.contains(".mp4")) {
            LoadPlayUrlResult result = LoadPlayUrlResult.get(playUrl);
            result.addHeader("User-Agent", "Lavf/57.83.100");
            callback.onSuccess(result);
            return;
        }

        GetRequest request = HttpRequest.get(buildPlayUrl(detail.source.playUrl, playUrl))
                .header("User-Agent", UserAgentHelper.getInstance().getSystemAgent());
        apiClient.addDisposable(request.execute(new ResponseCallback<String>() {
            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    String data = JsonExtractor.getString(response, "data");
                    QiqiParserUrl parserUrl = GsonUtil.fromJson(data, QiqiParserUrl.class);
                    fetchPlayUrl(apiClient, parserUrl, callback);

                } catch (Exception exception) {
                    StringUtils.notifyError(exception, 1001, callback);
                }
            }
        }));
    }

    /**
     * 最终播放的地址 可能需要再次解析
     **/
    private void fetchPlayUrl(final BaseApiClient apiClient, final QiqiParserUrl parserUrl, final ResponseCallback<LoadPlayUrlResult> callback) {
        if (TextUtils.isEmpty(parserUrl.url)) {
            callback.onError(new ApiError(new Exception("获取失败"), 1001));
            return;
        }
        Logger.error(LOG_TAG, "playHeader = " + parserUrl.playHeader);

        GetRequest request = HttpRequest.get(parserUrl.url)
                .header("User-Agent", UserAgentHelper.getInstance().getSystemAgent());
        apiClient.addDisposable(request.execute(new ResponseCallback<String>() {
            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    String data = JsonExtractor.getString(response, "url");
                    callback.onSuccess(LoadPlayUrlResult.get(data, parserUrl.playHeader));

                } catch (Exception exception) {
                    StringUtils.notifyError(exception, 1001, callback);
                }
            }
        }));
    }

    private void initParams(ThirdSource source) {
        if (source == null) {
            return;
        }
        try {
            deviceId = RandomStrings.randomHex(32);
            String s = RandomCoordinates.randomRange(95.1212, 124.1212, 23.12, 41.123);
            longitude = s.split(",")[0];
            latitude = s.split(",")[1];
            String[] args = source.baseUri.split("#");
            productCode = args[1];
            version = args[2];
            packageName = args[3];
        } catch (Exception e) {
            Logger.error(LOG_TAG, e);
        }
    }

    // 请求剧集列表并填充到详情中
    private void loadPlayList(BaseApiClient apiClient, ThirdVideoDetail detail, String videoId, ResponseCallback<ThirdVideoDetail> callback) {
        GetRequest request = HttpRequest.get(buildPlayListUrl(detail.source.playListUrl, videoId))
                .header("User-Agent", UserAgentHelper.getInstance().getSystemAgent());
        apiClient.addDisposable(request.execute(new ResponseCallback<String>() {
            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    String data = JsonExtractor.getString(response, "data");
                    QiqiPlayList list = GsonUtil.fromJson(data, QiqiPlayList.class);
                    detail.playSourceList = list.toPlayList();
                    callback.onSuccess(detail);

                } catch (Exception exception) {
                    StringUtils.notifyError(exception, 1001, callback);
                }
            }
        }));
    }
}
