/*
 * Implements ThirdVideoApi for rule-driven third-party sites: searching, fetching a video detail
 * and resolving a play URL. Each network call goes through BaseApiClient.request with an anonymous
 * parser that turns the response text into a result, usually with Jsoup and RuleParser. When the
 * configured apiUrl is not yet a full URL, a search first builds the search URL from the site's
 * own page. It then stores that URL back into the ThirdSource, so later searches skip this step.
 * Details for the source with id 1044 take a longer path through PlaySourceResolver and
 * LinePlayUrlCallback, which make extra per-line requests before the outer callback runs.
 */
package unnamed;

import android.text.TextUtils;

import com.owen.tv.movie.App;
import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;
import com.owen.tv.movie.bean.nangua5.SearchResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ThirdSourceProvider implements ThirdVideoApi {
    /**
     * The single shared instance, created lazily by getInstance on first use.
     */
    public static ThirdSourceProvider instance;

    public static ThirdSourceProvider getInstance() {
        if (instance == null) {
            instance = new ThirdSourceProvider();
        }
        return instance;
    }

    /**
     * Fetches the site's base page and builds the search URL from the '#'-separated rule blocks in
     * source.apiUrl; a null source returns without calling the callback.
     */
    private void resolveApiUrl(BaseApiClient client, ThirdSource source, ResponseCallback<String> callback) {
        // 请求地址
        if (source == null) {
            return;
        }
        BaseApiClient.ResponseParser<String> parser = new BaseApiClient.ResponseParser<String>() {
            @Override
            public String parse(String responseStr, String url) {
                try {
                    Document doc = Jsoup.parse(responseStr, url);
                    RuleParser parser = new RuleParser(doc);
                    String[] ruleBlocks = source.apiUrl.split("#");
                    // Block 0 gives the path; with only one block the URL is just that path, with
                    // no query.
                    StringBuilder builder = new StringBuilder(parser.extractValue(doc, ruleBlocks[0]));
                    int size = ruleBlocks.length;
                    for (int i = 1; i < size; i++) {
                        String value = parser.extractValue(doc, ruleBlocks[i]);
                        // Block 1 names the keyword parameter, and blocks from 2 onward alternate
                        // between name and value, so the extracted values path, kw, type and 1
                        // give path?kw={wd}&type=1.
                        if (i == 1) {
                            builder.append("?").append(value).append("={wd}");
                        } else {
                            if ((i % 2) == 0) {
                                builder.append("&").append(value);
                            } else {
                                builder.append("=").append(value);
                            }
                        }
                    }
                    // A relative result gets baseUri in front; any exception while parsing makes
                    // the parsed value null.
                    return builder.toString().startsWith("http") ? builder.toString() : source.baseUri + builder;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        // The second argument is false here, in the position where requestSearch passes
        // source.isPost, and no headers are sent.
        client.request(source.isNoRandomIp, false, source.uaType, 0L, source.baseUri, null, callback, parser);
    }


    /**
     * 根据关键字搜索
     */
    @Override
    public void listVideos(BaseApiClient client, final ThirdSource source, final String keyword, final ResponseCallback<List<ThirdVideo>> callback) {
        // 请求地址
        if (!source.apiUrl.startsWith("http")) {
            // An apiUrl that is not yet an absolute URL is treated as rules and resolved first;
            // the search runs only after that succeeds, and a failure goes straight to the caller.
            resolveApiUrl(client, source, new ResponseCallback<String>() {
                @Override
                public void onError(ApiError error) {
                    Logger.debug("zzssqq", error);
                    callback.onError(error);
                }

                @Override
                public void onSuccess(String data) {
                    // Overwrites the rules with the built URL on the shared source, so the next
                    // search takes the direct branch.
                    source.apiUrl = data;
                    Logger.debug("zzssqq", source.apiUrl);
                    requestSearch(client, source, keyword, callback);
                }
            });
        } else {
            requestSearch(client, source, keyword, callback);
        }
    }

    /**
     * Requires search rules and an absolute apiUrl; otherwise the callback, if there is one, gets
     * an error with code 1000 and nothing is requested.
     */
    private void requestSearch(BaseApiClient client, final ThirdSource source, final String keyword, ResponseCallback<List<ThirdVideo>> callback) {
        //搜索规则是否为空
        if (source.searchRules == null || !source.apiUrl.startsWith("http")) {
            //这里可以通过将异常包装成ApiError来向上游传递
            if (callback != null) {
                callback.onError(new ApiError(new Exception("搜索规则或搜索地址错误"), 1000));
            }
            return;
        }
        // The keyword replaces {wd}; when isWdEncode is set it is first URL-encoded as UTF-8, so
        // "a b" becomes "a+b".
        String api;
        try {
            //是否url编码
            String word = source.isWdEncode ? URLEncoder.encode(keyword, "utf-8") : keyword;
            //替换搜索关键字
            api = source.apiUrl.replace("{wd}", word);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.onError(new ApiError(e, 1000));
            return;
        }
        BaseApiClient.ResponseParser<List<ThirdVideo>> parser = new BaseApiClient.ResponseParser<List<ThirdVideo>>() {
            @Override
            public List<ThirdVideo> parse(String responseStr, String url) {
                String resStr;
                // The source with id 1037 wraps its HTML in JSON, read from the ajaxtxt field of
                // the data object, and the rules then run on that HTML.
                if (source.id == 1037) {
                    //拿到html
                    resStr = JsonExtractor.getString(JsonExtractor.getObject(responseStr, "data", null), "ajaxtxt");
                } else if (source.id == 1052) {
                    // The source with id 1052 returns JSON that maps straight to videos, so rule
                    // parsing is skipped.
                    return GsonUtil.fromJson(responseStr, SearchResult.class).toThirdVideos(source);
                } else {
                    resStr = responseStr;
                }
                Document doc = Jsoup.parse(resStr, url);
                List<ThirdVideo> videos = new RuleParser(doc).parseSearchResults(keyword, source);
                // For the source with id 1041, results with no picture, or with a picture URL
                // starting with the listed prefix, are removed in place through the iterator.
                if (source.id == 1041 && videos != null) {
                    Iterator<ThirdVideo> iterator = videos.iterator();
                    while (iterator.hasNext()) {
                        ThirdVideo video = iterator.next();
                        if (TextUtils.isEmpty(video.pic) || video.pic.startsWith("https://bde4.comhttp")) {
                            iterator.remove();
                        }
                    }
                }
                return videos;
            }
        };
        // Search headers come from the search rules, which the check above has already required.
        Map<String, String> headers = source.searchRules != null ? source.searchRules.headers : null;
        // Unlike the other requests here, the search honours the source's POST flag.
        client.request(source.isNoRandomIp, source.isPost, source.uaType, 0L, api, headers, callback, parser);
    }

    /**
     * 请求视频详情页面
     */
    @Override
    public void getVideoDetail(BaseApiClient client, final ThirdSource source, final String detailId, ResponseCallback<ThirdVideoDetail> callback) {
        // The source with id 1044 needs each line's play list fetched separately; every other
        // source is parsed from the detail page alone.
        if (source.id == 1044) {
            fetchDetailWithLines(client, source, detailId, callback);
        } else {
            BaseApiClient.ResponseParser<ThirdVideoDetail> parser = new BaseApiClient.ResponseParser<ThirdVideoDetail>() {
                @Override
                public ThirdVideoDetail parse(String responseStr, String url) {
                    Document doc = Jsoup.parse(responseStr, url);
                    RuleParser parser = new RuleParser(doc);
                    ThirdVideoDetail detail = parser.parseThirdVideoDetail(source);
                    if (detail != null) {
                        detail.id = detailId;
                    }
                    return detail;
                }
            };
            Map<String, String> headers = source.detailRules != null ? source.detailRules.headers : null;
            // The detail id serves directly as the request URL, and the parsed detail also takes
            // it as its id.
            client.request(source.isNoRandomIp, false, source.uaType, 0L, detailId, headers, callback, parser);
        }
    }

    /**
     * 请求视频详情网页，获取线路和对应的播放源
     */
    private void fetchDetailWithLines(BaseApiClient client, final ThirdSource source, final String detailId, ResponseCallback<ThirdVideoDetail> callback) {
        // The parsed detail goes to PlaySourceResolver rather than to the caller, and the resolver
        // may make further requests before it reports.
        ResponseCallback<ThirdVideoDetail> resolver = new PlaySourceResolver(this, callback, detailId, source, client);
        BaseApiClient.ResponseParser<ThirdVideoDetail> parser = new BaseApiClient.ResponseParser<ThirdVideoDetail>() {
            @Override
            public ThirdVideoDetail parse(String responseStr, String url) {
                Document doc = Jsoup.parse(responseStr, url);
                RuleParser parser = new RuleParser(doc);
                ThirdVideoDetail detail = parser.parseThirdVideoDetail(source);
                if (detail == null) return null;
                detail.id = detailId;
                // Reads the line titles with the first two play-list rules, so detailRules must
                // hold at least two of them.
                String title1 = parser.extractValue(doc, source.detailRules.playListRules.get(0).lineTitle);
                String title2 = parser.extractValue(doc, source.detailRules.playListRules.get(1).lineTitle);
                Logger.debug("zzssqq", "title1=" + title1 + " title2=" + title2);
                ArrayList<String> titles = new ArrayList<>();
                if (!TextUtils.isEmpty(title1)) {
                    titles.add(title1);
                }
                // A second title equal to the first is dropped, so "A" and "A" count as one line.
                if (!TextUtils.isEmpty(title2) && !TextUtils.equals(title1, title2)) {
                    titles.add(title2);
                }
                // Two distinct titles produce title-only lines with no sources, which makes
                // PlaySourceResolver fetch each line's URLs by index.
                if (titles.size() > 1) {
                    detail.playSourceList = new ArrayList<>(titles.size());
                    for (String title : titles) {
                        PlaySourceList list = new PlaySourceList();
                        list.title = title;
                        detail.playSourceList.add(list);
                    }
                } else {
                    // Otherwise the URLs come from an inline script: the quoted value assigned to
                    // arr1, just before an if (thisid == 0) check, is captured and read as a JSON
                    // string array.
                    Matcher m = Pattern.compile("\\S*var\\s*arr1\\s*=\\s*'(\\S*)';\\s*if\\s*\\(thisid\\s*==\\s*0\\)\\S*").matcher(responseStr);
                    // If the pattern is not found, the playSourceList from the rule parser is left
                    // as it was.
                    if (m.find()) {
                        String script = m.group(1);
                        Logger.debug("zzssqq", script);
                        if (!TextUtils.isEmpty(script)) {
                            detail.playSourceList = new ArrayList<>();
                            List<String> sources = GsonUtil.parseList(script, String.class);
                            // If no URLs come out of the array, the list stays empty and
                            // PlaySourceResolver passes the detail on without further requests.
                            if (sources != null && !sources.isEmpty()) {
                                PlaySourceList list = new PlaySourceList();
                                list.playSources = new ArrayList<>();
                                // The single-URL and numbered-URL cases match LinePlayUrlCallback,
                                // building each play URL from source.playUrl.
                                if (sources.size() == 1) {
                                    String item = sources.get(0);
                                    if (!TextUtils.isEmpty(item) && !item.startsWith("http")) {
                                        item = StringUtils.concat("http:", item);
                                    }
                                    PlaySource playSource = new PlaySource();
                                    playSource.title = "高清";
                                    playSource.url = StringUtils.buildString(new StringBuilder(), source.playUrl, item);
                                    list.playSources.add(playSource);
                                } else {
                                    for (int i = 0; i < sources.size(); i++) {
                                        String item = sources.get(i);
                                        if (!TextUtils.isEmpty(item) && !item.startsWith("http")) {
                                            item = StringUtils.concat("http:", item);
                                        }
                                        PlaySource playSource = new PlaySource();
                                        playSource.title = String.valueOf(i + 1);
                                        playSource.url = StringUtils.buildString(new StringBuilder(), source.playUrl, item);
                                        list.playSources.add(playSource);
                                    }
                                }
                                detail.playSourceList.add(list);
                            }
                        }
                    }
                }
                return detail;
            }
        };
        // No headers are sent for this detail request, unlike the plain detail path.
        client.request(source.isNoRandomIp, false, source.uaType, 0L, detailId, null, resolver, parser);
    }

    @Override
    public void loadPlayUrl(BaseApiClient client, ThirdVideoDetail detail, DataSource source, ResponseCallback<LoadPlayUrlResult> callback) {
        // PlayUrlSniffer resolves the play URL from the data source's URL and the detail's source,
        // and delivers the result to the callback.
        PlayUrlSniffer.getInstance(App.getInstance()).withUrl(source.getUrl()).withTimeout(0).start(detail.source, callback);
    }

    /**
     * As a non-static inner class, each IndexedCallback is bound to a provider instance and
     * carries the index of the item it answers for.
     */
    public abstract class IndexedCallback<T> extends ResponseCallback<T> {
        public final int index;

        public IndexedCallback(int index) {
            this.index = index;
        }
    }
}
