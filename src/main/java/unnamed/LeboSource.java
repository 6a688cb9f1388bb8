/*
 * Fetches video lists, video details and play URLs from a remote JSON API for a ThirdSource.
 * listVideos and getVideoDetail first call ensureToken, which gets a client token using a stored
 * uuid and settings split from the source's baseUri. The fields set there (token, uuid, appName,
 * clientVersion, version, sign, clientIp) are shared state that postRequest sends as headers on
 * every later request. List and play-URL responses carry a Base64 AES payload in their "data"
 * field, which decryptAes opens before JSON parsing; detail responses are parsed directly.
 * loadPlayUrl never fetches a token itself, so it fails with code 1000 until a list or detail call
 * has set one.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.NetworkUtils;
import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;
import com.owen.tv.movie.bean.lebo.LeboMovie;
import com.owen.tv.movie.bean.lebo.LeboMovieDetails;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LeboSource implements ThirdVideoApi {
    public static final String TAG = "LeboApi";
    public static final int ERROR_CODE = 1092;

    /**
     * AES keys are the raw bytes of these strings, so each must be 16, 24 or 32 bytes long.
     * encryptKey and encryptIv serve encryptAes; decryptKey and decryptIv serve decryptAes.
     */
    public String encryptKey = "YOUR_AES_KEY_001";
    /**
     * When this is empty, encryptAes initialises the cipher with the key alone and passes no IV.
     */
    public String encryptIv = "";
    public String decryptKey = "YOUR_AES_KEY_002";
    /**
     * CBC decryption needs a 16-byte IV, and this string gives 16 single-byte characters.
     */
    public String decryptIv = "1201230125462244";

    /**
     * Set by ensureToken; once non-empty, ensureToken makes no network call. It holds the server
     * token after encryptAes and trim, not the server's raw value.
     */
    public String token;

    /**
     * Filled in by ensureToken from stored preferences, the device IP and the source's baseUri.
     * postRequest sends them as headers, so they are null before the first ensureToken runs.
     */
    public String uuid;
    public String clientIp;
    public String appName;
    public String clientVersion;
    public String version;
    public String sign;

    public static LeboSource instance;

    /**
     * Encrypts the platform-default bytes of data and returns Base64 text. Base64.DEFAULT inserts
     * line breaks, which is why the token is trimmed afterwards. Any exception, including one from
     * null data, is printed and turned into a null return.
     */
    private String encryptAes(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(encryptKey.getBytes(), "AES");
            if (TextUtils.isEmpty(encryptIv)) {
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            } else {
                IvParameterSpec ivParameterSpec = new IvParameterSpec(encryptIv.getBytes());
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            }
            byte[] encrypted = cipher.doFinal(data.getBytes());
            return new String(Base64.encode(encrypted, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes data, decrypts it with AES-CBC using decryptKey and decryptIv, and returns
     * the plaintext. A bad key, bad padding or null input gives null, which then reaches the JSON
     * lookups that follow each call.
     */
    private String decryptAes(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(decryptKey.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(decryptIv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] decoded = Base64.decode(data.getBytes(), Base64.DEFAULT);
            byte[] decryptData = cipher.doFinal(decoded);
            return new String(decryptData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Creates the instance lazily on first call, so the token and header fields are reused by
     * every caller.
     */
    public static LeboSource getInstance() {
        if (instance == null) {
            instance = new LeboSource();
        }
        return instance;
    }


    /**
     * Calls back true at once when a token is cached. Otherwise it requests one and reports true
     * only if a non-empty token came out. Setup failures, such as a baseUri with fewer than five
     * '#' parts, reach onError with code 1001.
     */
    private void ensureToken(BaseApiClient client, ThirdSource s, ResponseCallback<Boolean> callback) {
        try {
            if (!TextUtils.isEmpty(token)) {
                callback.onSuccess(true);
                return;
            }
            clientIp = NetworkUtils.getIPAddress(true);
            // The random 32-hex default applies only when no uuid is stored yet. Writing it back
            // keeps the same uuid on later runs.
            uuid = PreferenceUtils.getString("lebo_api_uuid", RandomStrings.randomHex(32));
            PreferenceUtils.putString("lebo_api_uuid", uuid);
            // baseUri: url#appName#clientVersion#version#sign
            String[] keys = s.baseUri.split("#");
            // For a baseUri "host/path#App#1.0#10#abc", url is host/path, appName App,
            // clientVersion 1.0, version 10 and sign abc. Fewer parts throw an index exception,
            // which the outer catch handles.
            String url = keys[0];
            appName = keys[1];
            clientVersion = keys[2];
            version = keys[3];
            sign = keys[4];
            LogUtils.log(TAG, uuid, appName, clientVersion, version, sign);
            ParamMap map = new ParamMap();
            map.put("versionNo", version);
            map.put("sign", sign);
            map.put("uuid", uuid);
            // This request goes out before any token exists, so its x_client_token header carries
            // the current null or empty value.
            postRequest(client, url, map.toJson(), new ResponseCallback<String>() {
                @Override
                public void onError(ApiError error) {
                    LogUtils.log(TAG, error);
                    callback.onError(error);
                }

                @Override
                public void onSuccess(String d) {
                    try {
                        String data = JsonExtractor.getString(d, "data");
                        token = JsonExtractor.getString(data, "x_client_token");
                        // A missing token makes encryptAes return null and trim throw. The catch
                        // below reports this with code 1001.
                        token = encryptAes(token).trim();
                        LogUtils.log(TAG, d, "token=" + (TextUtils.isEmpty(token) ? "" : "***"), "uuid=" + uuid);
                        callback.onSuccess(!TextUtils.isEmpty(token));
                    } catch (Exception e) {
                        StringUtils.notifyError(e, 1001, callback);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.log(TAG, e);
            callback.onError(new ApiError(e, 1001));
        }
    }

    /**
     * Posts data as a JSON body to url with the shared identity headers and a fresh millisecond
     * timestamp. The request is handed to client.addDisposable, and the body string is passed to
     * callback.
     */
    private void postRequest(BaseApiClient client, String url, String data, ResponseCallback<String> callback) {
        client.addDisposable(HttpRequestBuilder.post(url).upJson(data)
                .header("x_client_token", token)
                .header("uuid", uuid)
                .header("x_app_name", appName)
                .header("x_client_version", clientVersion)
                .header("timestamp", "" + System.currentTimeMillis())
                .header("Content-Type", "application/json")
                .header("User-Agent", "okhttp/4.7.2")
                .header("X-Forwarded-For", clientIp)
                .header("Client-Ip", clientIp)
                .execute(callback));
    }


    /**
     * Runs the search only after ensureToken succeeds; a false result becomes an error with code
     * 1001.
     */
    @Override
    public void listVideos(BaseApiClient client, ThirdSource s, String key, ResponseCallback<List<ThirdVideo>> callback) {
        ensureToken(client, s, new ResponseCallback<Boolean>() {
            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(Boolean d) {
                if (d) {
                    requestList(client, s, key, callback);
                } else {
                    callback.onError(new ApiError(new Exception("获取token失败"), 1001));
                }
            }
        });
    }

    /**
     * Without a token, this reports code 1000 and sends nothing. Otherwise it posts the key to
     * s.apiUrl for page 1 with a page size of 50. It decrypts "data", parses its "list" into
     * LeboMovie items, and converts each item unless the app's hot-movie filter matches its name.
     */
    private void requestList(BaseApiClient client, ThirdSource s, String key, ResponseCallback<List<ThirdVideo>> callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onError(new ApiError(new Exception("token is null"), 1000));
            }
            return;
        }
        ParamMap map = new ParamMap();
        map.put("line", "0");
        map.put("pageSize", "50");
        map.put("columm", "0");
        map.put("pageNum", "1");
        map.put("key", key);
        postRequest(client, s.apiUrl, map.toJson(), new ResponseCallback<String>() {
            @Override
            public void onError(ApiError error) {
                LogUtils.log(TAG, error);
                if (callback != null) callback.onError(error);
            }

            @Override
            public void onSuccess(String d) {
                try {
                    LogUtils.log(TAG, d);
                    d = JsonExtractor.getString(d, "data");
                    d = decryptAes(d);
                    LogUtils.log(TAG, d);
                    String list = JsonExtractor.getString(d, "list");
                    LogUtils.log(TAG, list);
                    List<LeboMovie> movies = GsonUtil.parseList(list, LeboMovie.class);
                    List<ThirdVideo> data = new ArrayList<>();
                    for (LeboMovie m : movies) {
                        if (!AppConfig.getConfig().isHotMovieFilter(m.name)) {
                            data.add(m.toThirdVideo(s));
                        }
                    }
                    callback.onSuccess(data);
                } catch (Exception e) {
                    // Parse failures, including a null from decryptAes, go through this callback's
                    // own onError, so they are logged and reported with code 1001.
                    onError(new ApiError(e, 1001));
                }
            }
        });
    }

    /**
     * Fetches details only after ensureToken succeeds; a false result becomes an error with code
     * 1001.
     */
    @Override
    public void getVideoDetail(BaseApiClient client, ThirdSource s, String key, ResponseCallback<ThirdVideoDetail> callback) {
        ensureToken(client, s, new ResponseCallback<Boolean>() {
            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(Boolean d) {
                if (d) {
                    requestDetail(client, s, key, callback);
                } else {
                    callback.onError(new ApiError(new Exception("获取token失败"), 1001));
                }
            }
        });
    }

    /**
     * key needs at least three '#' parts: "42#2#Title" sends videoId 42, videoType 2 and name
     * Title. Unlike the list response, the detail "data" field is parsed as plain JSON with no
     * decryption.
     */
    private void requestDetail(BaseApiClient client, ThirdSource s, String key, ResponseCallback<ThirdVideoDetail> callback) {
        // key: videoId#videoType#name
        String[] keys = key.split("#");
        ParamMap map = new ParamMap();
        map.put("name", keys[2]);
        map.put("videoId", keys[0]);
        map.put("videoType", keys[1]);
        map.put("sign", sign);
        map.put("version", version);
        postRequest(client, s.detailUrl, map.toJson(), new ResponseCallback<String>() {
            @Override
            public void onError(ApiError error) {
                LogUtils.log(TAG, error);
                if (callback != null) callback.onError(error);
            }

            @Override
            public void onSuccess(String d) {
                try {
                    LogUtils.log(TAG, d);
                    String data = JsonExtractor.getString(d, "data");
                    LeboMovieDetails movie = GsonUtil.fromJson(data, LeboMovieDetails.class);
                    ThirdVideoDetail thirdVideoDetail = movie.toThirdVideoDetail(s);
                    // The full key, not any id from the server, becomes the detail's id.
                    thirdVideoDetail.id = key;
                    callback.onSuccess(thirdVideoDetail);
                } catch (Exception e) {
                    onError(new ApiError(e, 1001));
                }
            }
        });
    }


    /**
     * Direct .m3u8 or .mp4 URLs are returned as they are. Any other URL is read as
     * videoId#videoType#source and resolved by posting to the source's playUrl; "7#1#src" sends
     * videoId 7, videoType 1 and source src.
     */
    @Override
    public void loadPlayUrl(BaseApiClient client, ThirdVideoDetail video, DataSource dataSource, ResponseCallback<LoadPlayUrlResult> callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onError(new ApiError(new Exception("token is null"), 1000));
            }
            return;
        }
        String playUrl = dataSource.getUrl();
        if (playUrl.contains(".m3u8") || playUrl.contains(".mp4")) {
            if (callback != null) {
                callback.onSuccess(LoadPlayUrlResult.get(playUrl));
            }
            return;
        }
        String[] keys = playUrl.split("#");
        ParamMap map = new ParamMap();
        map.put("source", keys[2]);
        map.put("videoId", keys[0]);
        map.put("videoType", keys[1]);
        map.put("userId", "-1");
        // This sends clientVersion as "version", while requestDetail sends the baseUri version
        // under that key.
        map.put("version", clientVersion);
        postRequest(client, video.source.playUrl, map.toJson(), new ResponseCallback<String>() {
            @Override
            public void onError(ApiError error) {
                LogUtils.log(TAG, error);
                if (callback != null) callback.onError(error);
            }

            @Override
            public void onSuccess(String d) {
                try {
                    d = JsonExtractor.getString(d, "data");
                    // An empty data field skips decryption and falls through to the "data is null"
                    // error.
                    if (!TextUtils.isEmpty(d)) {
                        d = decryptAes(d);
                        LogUtils.log(TAG, d);
                        String data = JsonExtractor.getString(d, "m3u8Format");
                        String url = "";
                        // prefer the highest available resolution
                        if (!TextUtils.isEmpty(data)) {
                            url = JsonExtractor.getString(data, "1080P");
                            if (TextUtils.isEmpty(url))
                                url = JsonExtractor.getString(data, "720P");
                            if (TextUtils.isEmpty(url))
                                url = JsonExtractor.getString(data, "480P");
                            if (TextUtils.isEmpty(url))
                                url = JsonExtractor.getString(data, "360P");
                        }
                        // If m3u8Format has none of the four resolutions, the top-level
                        // m3u8PlayUrl is used instead.
                        if (TextUtils.isEmpty(url)) {
                            url = JsonExtractor.getString(d, "m3u8PlayUrl");
                        }
                        if (!TextUtils.isEmpty(url)) {
                            // The payload's header field is parsed by DimenUtils.parseHeaders and
                            // attached to the result along with the URL.
                            String header = JsonExtractor.getString(d, "header");
                            LoadPlayUrlResult result = LoadPlayUrlResult.get(url);
                            result.headers = DimenUtils.parseHeaders(header);
                            callback.onSuccess(result);
                            return;
                        }
                    }
                    // Reached when data is empty or no URL was found in the payload.
                    onError(new ApiError(new Exception("data is null"), 1001));
                } catch (Exception e) {
                    onError(new ApiError(e, 1001));
                }
            }
        });
    }
}
