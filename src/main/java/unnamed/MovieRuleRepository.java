/*
 * Supplies channel configuration and rule-driven page parsing for a movie app. The tab channel
 * list is read first from a bundled text resource and parsed with Gson. Only if that yields
 * nothing is it fetched over HTTP with caching and retries. Detail pages and group pages are
 * downloaded through the inherited request method, and the HTML is parsed with Jsoup. A RuleParser
 * then extracts data using the rules of the current cached channel or the rules passed in.
 */
package unnamed;

import com.owen.tv.movie.App;
import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.MovieDetail_V256CC;
import com.owen.tv.movie.v256cc.bean.TabChannelRes;
import com.zhouyou.http.cache.model.CacheMode;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.List;

public class MovieRuleRepository extends BaseApiClient {
    public static final String TAG = "Api_Rule";
    /**
     * Any exception thrown while reading the local resource, parsing it or building the request is
     * reported through callback.onError with code 1001.
     */
    public void loadTabChannels(ResponseCallback<List<TabChannelRes>> callback) {
        try {
            DimenUtils.init(App.getInstance());
            String channelJson =  DimenUtils.readText("tab.js");
            List<TabChannelRes> channelData = GsonUtil.parseList(channelJson, TabChannelRes.class);
            if (channelData != null && CollectionUtils.isNotEmpty(channelData)) {
                callback.onSuccess(channelData);
            } else {
                // The cache key is the request URL itself, so one cached copy serves every call.
                // The request is retried up to two times.
                BaseRequest stringReq =
                        HttpRequest.get("https://files.example/channels/raw/master/home_tab_channel_res.json")
                                .retryCount(2)
                                .cacheMode(CacheMode.FIRSTCACHE)
                                .cacheTime(86400L)
                                .cacheKey("https://files.example/channels/raw/master/home_tab_channel_res.json");
                stringReq.execute(new ResponseCallback<String>() {
                    @Override
                    public void onError(ApiError error) {
                        Logger.error(TAG, error);
                        callback.onError(error);
                    }
                    @Override
                    public void onSuccess(String result) {
                        // The remote body goes through the same Gson list parsing as the local
                        // resource. A null or empty result is turned into an error with code 1001
                        // instead of an empty success.
                        List<TabChannelRes> channelData = GsonUtil.parseList(result, TabChannelRes.class);
                        if (CollectionUtils.isNotEmpty(channelData)) {
                            callback.onSuccess(channelData);
                        } else {
                            callback.onError(new ApiError(new Exception("资源获取失败"), 1001));
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger.error("initThirdSource...third_source.json", e);
            callback.onError(new ApiError(e, 1001));
        }
    }
    public void loadMovieDetail(String detailUrl, final ResponseCallback<MovieDetail_V256CC> callback) {
        // DimenUtils is initialized with the application instance before each request, as in
        // loadTabChannels.
        DimenUtils.init(App.getInstance());
        this.request(false, false, 0, -1L, detailUrl, null, callback, new ResponseParser<MovieDetail_V256CC>() {
            @Override
            public MovieDetail_V256CC parse(String cacheOrResult, String url) {
                // The channel is read when parsing runs, not when the method is called. If no
                // channel is current, the parser returns null.
                TabChannelRes tabChannelRes = ChannelCache.getInstance().getCurrent();
                if (tabChannelRes != null) {
                    Document htmlDocument = Jsoup.parse(cacheOrResult, url);
                    RuleParser ruleParser = new RuleParser(htmlDocument);
                    return ruleParser.parseMovieDetail(tabChannelRes.detailRule);
                }
                return null;
            }
        });
    }
    public void loadGroupRules(String groupUrl, TabChannelRes.ChannelRulesBean rules, final ResponseCallback<List<Group_V256CC>> callback) {
        DimenUtils.init(App.getInstance());
        // rules must be non-null: its groupRuleList is dereferenced inside the parser when the
        // response arrives.
        request(false, false, 0, 691200L, groupUrl,null, callback, new ResponseParser<List<Group_V256CC>>() {
            @Override
            public List<Group_V256CC> parse(String cacheOrResult, String url) {
                    Document htmlDocument = Jsoup.parse(cacheOrResult, url);
                    RuleParser ruleParser = new RuleParser(htmlDocument);
                    return ruleParser.parseGroups(rules.groupRuleList);
            }
        });
    }
}
