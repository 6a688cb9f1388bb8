/*
 * Client for a remote video API that encrypts its JSON requests with a per-request key, signs
 * them, and keeps session tokens in static fields. initSession must run first. It reads the host
 * list and AES key from ThirdSource 1117, picks a random host, and posts a startup request whose
 * reply sets the tokens. Every request goes through post, which encrypts and signs the body, adds
 * headers that include the current access token, and decrypts the reply's data field with the same
 * per-request key. Search fans out: searchVideos posts a category query, and SearchAggregator
 * splits the reply into one searchByContentPage request per category.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;

import com.owen.tv.movie.api.thirdres.old.feimao.net.BodyRep;
import com.owen.tv.movie.api.thirdres.old.feimao.net.BodyReq;
import com.owen.tv.movie.api.thirdres.old.feimao.net.FMDataReq;
import com.owen.tv.movie.api.thirdres.old.feimao.net.FMPStartup;
import com.owen.tv.movie.api.thirdres.old.feimao.net.FMPageDataReq;
import com.owen.tv.movie.api.thirdres.old.feimao.net.FMPlayAddrReq;
import com.owen.tv.movie.api.thirdres.old.feimao.net.FMSearchByContentScoll;
import com.owen.tv.movie.api.thirdres.old.feimao.net.FMSessionToken;
import com.owen.tv.movie.api.thirdres.old.feimao.net.FMStartup;
import com.owen.tv.movie.api.thirdres.old.feimao.net.SearchAvp;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FeiMaoApi {


    public static final String API_TAG = "FeiMaoApi";
    public static final String REFRESH_TOKEN_KEY = "sp_key_fei_mao_refresh_token";
    /**
     * post compares request URLs against this suffix, so a failing token fetch does not start
     * another fetch.
     */
    public static final String FETCH_TOKEN_PATH = "/api/app/member/token/fetchToken";

    /**
     * Passed as the IV when post decrypts replies; initSession sets it from the part of baseUri
     * after "$$$".
     */
    public static String aesKey = "";
    public static String timeStampHeader = "X-Server-TimeStamp";
    public static String encryptHeader = "x-server-encrpt";

    public static String authTokenHeader = "X-Auth-Token";
    public static String clientIdentityHeader = "X-Client-Identity";
    public static String clientSignHeader = "X-Client-Sign";
    public static String clientTimeStampHeader = "X-Client-TimeStamp";


    public static final String signSecret = "YOUR_SIGN_SECRET";


    //auth
    public static String accessToken = "";
    /**
     * Kept in memory and mirrored to preferences under REFRESH_TOKEN_KEY whenever a startup or
     * fetchToken reply sets it.
     */
    public static String refreshToken = "";
    /**
     * Comma-separated hosts from the first "$$$" segment of baseUri; baseHost is one of them,
     * picked at random and prefixed to request paths.
     */
    public static String[] baseHosts;
    public static String baseHost;

    public static String getAesKey() {
        return aesKey;
    }

    public static String getRefreshToken() {
        return refreshToken;
    }

    /**
     * SearchAggregator calls this once for each category that still needs a page request.
     */
    public static void searchByContent(ThirdSource source, String pageUrl, String content, int aid, ResponseCallback callback) {
        searchByContentPage(source, pageUrl, content, aid, callback);
    }

    /**
     * Posts the id, wrapped in an FMDataReq, to the source's detail path on the current baseHost
     * and returns the ApiCall from post.
     */
    public static ApiCall fetchDetail(ThirdSource source, String id) {
        FMDataReq<String> reqBody = new FMDataReq<>();
        reqBody.data = id;
        return post(baseHost + source.detailUrl, reqBody, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(ApiError error) {

            }
        });
    }

    /**
     * post calls this when a response other than its own carries code "0203". It trades the stored
     * refresh token for a new token pair.
     */
    public static void refreshSession() {
        fetchToken();
    }

    /**
     * api/app/member/token/fetchToken
     */
    public static void fetchToken() {
        // The URL is built from baseHost, so initSession must already have chosen a host.
        String pathUrl = StringUtils.appendPairToBuilder(new StringBuilder(), baseHost, FETCH_TOKEN_PATH);

        FMSessionToken body = new FMSessionToken();
        // The stored refresh token is sent, and the reply's data object supplies both new tokens.
        body.refreshToken = refreshToken;
        post(pathUrl, body, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {

                    // post has already decrypted the body, so data here is plain JSON whose "data"
                    // field holds the token object; parse failures are only logged, and the
                    // previous tokens stay in place.
                    data = JsonExtractor.getString(data,"data");
                    FMSessionToken tokenData = GsonUtil.fromJson(data, FMSessionToken.class);
                    setAccessToken(tokenData.accessToken);
                    setRefreshToken(tokenData.refreshToken);
                    PreferenceUtils.putString(REFRESH_TOKEN_KEY,getRefreshToken());

                } catch (Exception e) {
                    LogUtils.log(API_TAG, e);
                }
            }

            @Override
            public void onError(ApiError error) {

            }
        });
    }


    public static void initSession() {
        // Without source 1117 the session is never set up and accessToken stays empty, which makes
        // searchVideos fail with code 1000.
        ThirdSource source = ThirdSourceManager.sourcesById.get(1117);
        if(source==null){
            return;
        }

        // baseUri has the form hosts$$$key; e.g. "h1,h2$$$k" gives baseHosts [h1, h2] and aesKey
        // "k", while a baseUri without "$$$" makes all[1] throw ArrayIndexOutOfBoundsException.
        String[] all = source.baseUri.split("\\$\\$\\$");
        aesKey = all[1];
        baseHosts = all[0].split(",");

        // One host is picked per session, and every later request uses it.
        baseHost = baseHosts[new Random().nextInt(baseHosts.length)];

        String startupUrl = "/api/app/member/user/startup";
        String pathUrl = StringUtils.appendPairToBuilder(new StringBuilder(), baseHost, startupUrl);
        // The refresh token saved by an earlier run is restored before the startup call, so
        // fetchToken can use it even if startup fails.
        refreshToken = PreferenceUtils.getString(REFRESH_TOKEN_KEY);
        FMStartup body = new FMStartup();
        body.captchaCode = "";
        body.invitation = "";
        post(pathUrl, body, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    data = JsonExtractor.getString(data,"data");
                    FMPStartup onboarding = GsonUtil.fromJson(data, FMPStartup.class);
                    // The access token is set to a fixed value and is not read from the reply;
                    // only the refresh token comes from the startup data.
                    String at = "YOUR_ACCESS_TOKEN";
                    setAccessToken(at);
                    setRefreshToken(onboarding.refreshToken);
                    PreferenceUtils.putString(REFRESH_TOKEN_KEY,getRefreshToken());
                } catch (Exception e) {
                    LogUtils.log(API_TAG, e);
                }
            }

            @Override
            public void onError(ApiError error) {

            }
        });

    }

    public static String setAccessToken(String accessToken) {
        FeiMaoApi.accessToken = accessToken;
        return accessToken;
    }

    public static String setRefreshToken(String refreshToken) {
        FeiMaoApi.refreshToken = refreshToken;
        return refreshToken;
    }

    public static ApiCall fetchPlayAddress(ThirdSource source, String vodInfoId, String type, String vodId) {
        FMPlayAddrReq item = new FMPlayAddrReq();
        // All three ids arrive as strings and are parsed to int here; a non-numeric value throws
        // NumberFormatException before any request is sent.
        item.type = Integer.parseInt(type);
        item.vodId = Integer.parseInt(vodId);
        item.vodInfoId = Integer.parseInt(vodInfoId);

        FMDataReq<FMPlayAddrReq> reqBody = new FMDataReq<>();
        reqBody.data = item;


        return post(baseHost + source.playListUrl, reqBody, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(ApiError error) {
            }
        });
    }

    public static ApiCall post(final String url, Object body, final ResponseCallback<String> callback) {
        String bodyStr = GsonUtil.toJson(body);

        // One signer serves each request. Its timestamp in seconds becomes the client timestamp
        // header, and its generated key encrypts the body. The key is also sent along with the
        // body after encryptKey has encrypted it, and the plain key later decrypts the reply.
        RequestSigner signer = new RequestSigner(System.currentTimeMillis() / 1000);
        final String key = signer.generateKey();

        LogUtils.log(API_TAG, bodyStr);

        String signBody = signer.encrypt(bodyStr, key);

        String k = signer.encryptKey(key);
        BodyReq req = new BodyReq();
        req.setKey(k);
        req.setData(signBody);

        // The identity is computed from the URL, and the signature from the URL and the encrypted
        // body, so both must be the exact values sent.
        String client = ApiClientHolder.getInstance().getClientIdentity(url);
        String clientTS = String.valueOf(signer.timestamp);
        String clientSign = signer.sign(url, signBody);

        LogUtils.log(API_TAG, client, clientTS, clientSign);
        // The access token header is read when the call is made, so requests sent before a token
        // reply arrives carry the empty token.
        return HttpRequestBuilder.post(url)
                .header(clientIdentityHeader, client)
                .header(clientTimeStampHeader, clientTS)
                .header(clientSignHeader, clientSign)
                .header(authTokenHeader, accessToken)
                .jsonBody(GsonUtil.toJson(req))
                .execute(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            BodyRep response = GsonUtil.fromJson(data, BodyRep.class);

                            // An empty "data" field counts as failure. The caller gets error 1001
                            // first. Code "0203" additionally starts a token refresh, except on the
                            // refresh's own response, and the request itself is not repeated.
                            if (!TextUtils.isEmpty(response.data)) {
                                data = response.data;
                                // The data field is Base64 text encrypted with AES/CBC; it is
                                // decrypted with this request's key and aesKey as IV, and the
                                // bytes become a String in the platform charset.
                                byte[] bytes = EncryptUtils.decryptBase64AES(data.getBytes(), key.getBytes(), "AES/CBC/PKCS7Padding", FeiMaoApi.getAesKey().getBytes());
                                data = new String(bytes);
                                LogUtils.log(API_TAG, url, data);
                                callback.onSuccess(data);
                                return;
                            } else {
                                LogUtils.log(API_TAG, url, data);
                                 onError(new ApiError(new Exception("数据获取失败"),1001));
                                if (TextUtils.equals("0203", response.code) && !url.endsWith(FETCH_TOKEN_PATH)) {
                                    refreshSession();
                                }
                            }
                        } catch (Exception e) {
                            // Parse and decrypt failures go through this callback's own onError,
                            // which logs them and forwards them to the caller as code 1001.
                            onError(new ApiError(e,1001));
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        LogUtils.log(API_TAG, url, error);
                        callback.onError(error);
                    }
                });
    }

    public static ApiCall searchVideos(ThirdSource source, final String keyword, final ResponseCallback<List<ThirdVideo>> callback) {
        // Without an access token the search is refused with code 1000 and nothing is sent; the
        // caller then gets null instead of an ApiCall.
        if (TextUtils.isEmpty(accessToken)) {
            callback.onError(new ApiError(new Exception("数据获取失败"),1000));
            return null;
        }
        final SearchAvp searchAvp = new SearchAvp();
        searchAvp.setContent(keyword);
        searchAvp.setType(0);
        searchAvp.setQueryType(1);

        FMDataReq<SearchAvp> reqBody = new FMDataReq<>();
        reqBody.data = searchAvp;
        // apiUrl holds two "$$$"-separated paths: the first is the category query posted here, and
        // the second is the paged search path that SearchAggregator uses for each category.
        final String[] all = source.apiUrl.split("\\$\\$\\$");

        return post(baseHost + all[0], reqBody, new SearchAggregator(callback, source, all, keyword));

    }

    /**
     * Requests the first page of ten results for one category type (aid) and reports the matches
     * to the callback as ThirdVideo items.
     */
    public static void searchByContentPage(ThirdSource source, String pageUrl, final String keyword, int aid, final ResponseCallback<List<ThirdVideo>> callback) {
        SearchAvp searchAvp = new SearchAvp();
        searchAvp.setContent(keyword);
        searchAvp.setType(aid);
        searchAvp.setQueryType(1);
        FMPageDataReq<SearchAvp> reqBody = new FMPageDataReq<>();
        reqBody.data = searchAvp;
        reqBody.pageSize = 10;
        reqBody.currentPage = 1;
        // pageUrl is made absolute against baseHost before posting.
        pageUrl = StringUtils.appendPairToBuilder(new StringBuilder(), baseHost, pageUrl);

        post(pageUrl, reqBody, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {

                //处理视频列表

                try {
                    // Image paths in the reply are relative, so the top-level imgAddr is prefixed
                    // to each pic.
                    String imgAddr = JsonExtractor.getString(data,"imgAddr");
                    data = JsonExtractor.getString(data,"data");
                    List<FMSearchByContentScoll> fcs = GsonUtil.parseList(data, FMSearchByContentScoll.class);
                    List<ThirdVideo> list = new ArrayList<>();
                    for (FMSearchByContentScoll video : fcs) {
                        ThirdVideo dc = video.toThirdVideo(source);
                        dc.pic = imgAddr + dc.pic;
                        // Only names that contain the keyword exactly are kept, case included;
                        // e.g. "Sea" keeps "Deep Sea" but drops "deep sea".
                        if (dc.name.contains(keyword)) {
                            list.add(dc);
                        }
                    }
                    callback.onSuccess(list);
                } catch (Exception e) {
                    // Parse errors reach the caller as code 1001 through StringUtils.notifyError.
                    StringUtils.notifyError(e,1001,callback);
                }

            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });


    }


}
