/*
 * Searches video sources loaded at run time, fetches details and play URLs, and downloads the app
 * config and the source list. The static lists and id map are filled by applySourceList once
 * initSources succeeds; searchVideos runs initSources first when the map is empty. A search
 * chooses its sources, then loadPage queries one page of pageSize sources in parallel through a
 * handler chosen by type. onSourceDone counts the answers and then ends the page, caches it by
 * page number, or moves on when it came back empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.owen.tv.movie.App;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.Config;
import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdSourceJxApi;
import com.owen.tv.movie.bean.ThirdSourceList;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ThirdSourceManager extends BaseApiClient
{
    public static final List<ThirdSourceJxApi> jxApis = new ArrayList<>();
    /**
     * The user's own ordered subset, rebuilt from preferences by loadSelfSelectSources; searches
     * use it instead of allSources when it is non-empty.
     */
    public static final List<ThirdSource> selectedSources = new ArrayList();
    public static final List<ThirdSource> allSources = new ArrayList();
    /**
     * An empty map means no list has been applied, and searchVideos uses that to decide whether to
     * initialize first.
     */
    public static final SparseArray<ThirdSource> sourcesById = new SparseArray();
    /**
     * Results per page number for lastKeyword. The field is static, so all instances share it.
     */
    public static SparseArray<List<ThirdVideo>> videoCache;
    public static String lastKeyword;
    public final int pageSize;
    /**
     * Answers counted for the current page; loadPage resets it and onSourceDone compares it with
     * the expected count.
     */
    public int pendingSourceCount;
    /** The result list of the page being loaded; answers for another list are dropped. */
    private List<ThirdVideo> currentVideos;
    /**
     * Parallel arrays: entry i of one is rewritten to entry i of the other before a search.
     */
    public String[] seasonNamesArabic;
    public String[] seasonNamesChinese;


    /**
     * An empty title ends at once with onError and onPageEnd(page, false, 1). Otherwise it
     * normalises the title, picks the sources, resets the page cache when the keyword changes, and
     * starts loadPage.
     */
    private void searchInternal(@NonNull String title, boolean ignoreKeywordFilter, int sourceId, int page, @NonNull PagedResultCallback<List<ThirdVideo>> callback) {
        if (TextUtils.isEmpty(title)) {
            callback.onError(new Exception("title is null"));
            callback.onPageEnd(page, false, 1);
            return;
        }
        InitExtKt.ensureInit(App.getInstance());
        new ConfigWriter(App.getInstance(), AppConfig.getConfig().sha1).write();
        title = title.trim();
        String tmpTitle = "";
        if (!ignoreKeywordFilter) {
            // Only the first matching season name is replaced, so "X第2季" becomes "X第二季".
            for (int i = 0; i < this.seasonNamesArabic.length; i++) {
                if (title.contains(this.seasonNamesArabic[i])) {
                    title = title.replace(this.seasonNamesArabic[i], this.seasonNamesChinese[i]);
                    break;
                }
            }
            // A title with spaces also yields a variant without them, and loadPage sends it as a
            // second query per source.
            if (title.contains(" ")) {
                tmpTitle = title.replace(" ", "");
            }
        }
        AppConfig.getConfig().getHotFilters().contains(title);
        AppConfig.getConfig().getHotFilters().contains(tmpTitle);
        AppConfig.getConfig().isSexFilter(title);
        AppConfig.getConfig().isSexFilter(tmpTitle);
        List<ThirdSource> newSources = new ArrayList();
        // A sourceId that is not positive or is unknown means all sources: the selected ones if
        // any, otherwise every source.
        if (sourceId <= 0 || sourcesById.get(sourceId) == null) {
            newSources.addAll((selectedSources.isEmpty()) ? allSources : selectedSources);
        } else {
            newSources.add(sourcesById.get(sourceId));
        }
        // In unfiltered mode the cache is always cleared, and loadPage neither reads nor writes it
        // in that mode.
        if (ignoreKeywordFilter || !TextUtils.equals(title, lastKeyword)) {
            lastKeyword = title;
            videoCache.clear();
        }
        loadPage(newSources, title, tmpTitle, page, ignoreKeywordFilter, callback);
    }

    /**
     * Makes sure the source list is loaded first. The search runs after initSources whether it
     * succeeds or fails, so the callback always gets an answer.
     */
    public void searchVideos(@NonNull final String title, final boolean excludeReqTimeLimitedSources, final int originalSourceId, final int page, @NonNull final PagedResultCallback<List<ThirdVideo>> callback) {
        if (ThirdSourceManager.sourcesById.size() == 0) {
            initSources(new ResponseCallback<Boolean>() {
                @Override
                public void onError(ApiError error) {
                    ThirdSourceManager.this.searchInternal(title, excludeReqTimeLimitedSources, originalSourceId, page, callback);
                }

                @Override
                public void onSuccess(Boolean result) {
                    ThirdSourceManager.this.searchInternal(title, excludeReqTimeLimitedSources, originalSourceId, page, callback);
                }
            });
        } else {
            searchInternal(title, excludeReqTimeLimitedSources, originalSourceId, page, callback);
        }
    }

    /**
     * An unknown sourceId yields onSuccess(null) rather than an error. Otherwise the request goes
     * to the handler for the source's type.
     */
    public void getVideoDetail(int sourceId, String videoId, ResponseCallback<ThirdVideoDetail> callback) {
        InitExtKt.ensureInit(App.getInstance());
        ThirdSource thirdSource = sourcesById.get(sourceId);
        if (thirdSource == null) {
            if (callback != null) {
                callback.onSuccess(null);
                return;
            }
            return;
        }
        ThirdVideoApi handler = getSourceHandler(thirdSource.type);
        if (handler != null) {
            handler.getVideoDetail(this, thirdSource, videoId, callback);
        } else {
            callback.onError(null);
        }
    }

    public void loadPlayUrl(Context context, ThirdVideoDetail videoDetail, DataSource dataSource, ResponseCallback<LoadPlayUrlResult> callback) {
        ThirdVideoApi handler = getSourceHandler(videoDetail.source.type);
        if (handler != null) {
            handler.loadPlayUrl(this, videoDetail, dataSource, callback);
        } else {
            callback.onError(null);
        }
    }

    /**
     * Queries sources start through end-1, where start = page * pageSize. With 20 sources and a
     * pageSize of 15, page 0 covers 0–14 and page 1 covers 15–19. An empty source list ends the
     * page at once with a total of 0.
     */
    private void loadPage(final List<ThirdSource> sources, final String keyword, final String titleNs, final int page, final boolean ignoreKeywordFilter, final PagedResultCallback<List<ThirdVideo>> callback) {
        final int size = sources.size();
        if (size > 0) {
            callback.onPageStart(page);
            this.pendingSourceCount = 0;
            // The identity of this list marks the current request. Callbacks compare it with
            // currentVideos and drop their answer once a newer loadPage has replaced it.
            final List<ThirdVideo> videos = Collections.synchronizedList(new ArrayList());
            this.currentVideos = videos;
            int start = page * this.pageSize;
            final int end = Math.min(this.pageSize + start, size);
            // The number of answers expected before the page ends: one per source, or two with a
            // space-free title. For example, 15 sources plus a variant expect 30 answers.
            final int onePageSize = TextUtils.isEmpty(titleNs) ? end - start : (end - start) * 2;
            // Cached pages are reused only in filtered mode. A hit replays a copy of the stored
            // list and ends the page without any query.
            if (!ignoreKeywordFilter) {
                List<ThirdVideo> cacheVideo = videoCache.get(page);
                if (cacheVideo != null) {
                    callback.onPageStart(page);
                    callback.onSuccess(new ArrayList(cacheVideo));
                    callback.onPageEnd(page, end != size, sources.size());
                    return;
                }
            }
            for (int i = start; i < end; i++) {
                final ThirdSource source = sources.get(i);
                // In unfiltered mode, sources flagged isSex are skipped but still counted. titleNs
                // is always empty in that mode, so one count per skipped source matches
                // onePageSize.
                if (ignoreKeywordFilter && source.isSex) {
                    callback.onSuccess(null);
                    onSourceDone(sources, keyword, titleNs, page, ignoreKeywordFilter, callback, videos, onePageSize, size, end);
                } else {
                    loadVideos(source, keyword, new ResponseCallback<List<ThirdVideo>>() {
                        @Override
                        public void onError(ApiError e) {
                            // A stale answer from a superseded page or search neither reports nor
                            // counts.
                            if (videos != currentVideos) return;
                            callback.onError(e);
                            // Each failed query is sent as an analytics event naming the source
                            // and the keyword.
                            reportSearchError(source, keyword);
                            onSourceDone(sources, keyword, titleNs, page, ignoreKeywordFilter, callback, videos, onePageSize, size, end);
                        }

                        @Override
                        public void onSuccess(List<ThirdVideo> datas) {
                            if (videos != currentVideos) return;
                            if(!CollectionUtils.isEmpty(datas)) {
                                // Each partial result also goes straight to onSuccess, so the
                                // caller sees results as each source answers. The shared list
                                // gathers them for the cache and for the empty-page check.
                                videos.addAll(datas);
                            }
                            callback.onSuccess(datas);
                            onSourceDone(sources, keyword, titleNs, page, ignoreKeywordFilter, callback, videos, onePageSize, size, end);
                        }
                    });
                    // A second query with the space-free title, whose answer also counts toward
                    // onePageSize.
                    if (!TextUtils.isEmpty(titleNs)) {
                        loadVideos(source, titleNs, new ResponseCallback<List<ThirdVideo>>() {
                            @Override
                            public void onError(ApiError e) {
                                if (videos != currentVideos) return;
                                callback.onError(e);
                                reportSearchError(source, titleNs);
                                onSourceDone(sources, keyword, titleNs, page, ignoreKeywordFilter, callback, videos, onePageSize, size, end);
                            }

                            @Override
                            public void onSuccess(List<ThirdVideo> datas) {
                                if (videos != currentVideos) return;
                                if(!CollectionUtils.isEmpty(datas)) {
                                    videos.addAll(datas);
                                }
                                callback.onSuccess(datas);
                                onSourceDone(sources, keyword, titleNs, page, ignoreKeywordFilter, callback, videos, onePageSize, size, end);
                            }
                        });
                    }
                }
            }
        } else {
            callback.onPageEnd(page, false, 0);
        }
    }

    /**
     * Counts one answer, and the page finishes once the count reaches onePageSize. isPageEnd is
     * true when sources remain after end. A non-empty page is cached in filtered mode and then
     * ended. An empty page with more sources loads page + 1 at once, and an empty last page simply
     * ends.
     */
    private void onSourceDone(List<ThirdSource> sources, String title, String titleNoSpace, int page, boolean ignoreKeywordFilter, PagedResultCallback<List<ThirdVideo>> callback, List<ThirdVideo> videos, int onePageSize, int size, int end) {
        if (++this.pendingSourceCount >= onePageSize) {
            boolean isPageEnd = end != size;
            if (!videos.isEmpty()) {
                if (!ignoreKeywordFilter) {
                    videoCache.put(page, videos);
                }
                callback.onPageEnd(page, isPageEnd, size);
            } else if (isPageEnd) {
                loadPage(sources, title, titleNoSpace, page + 1, ignoreKeywordFilter, callback);
            } else {
                callback.onPageEnd(page, isPageEnd, size);
            }
        }
    }

    /**
     * Sends the search to the handler for source.type. A null source or an unknown type reports
     * onError(null).
     */
    private void loadVideos(ThirdSource source, String title, ResponseCallback<List<ThirdVideo>> callback) {
        if (source == null) {
            if (callback != null) {
                callback.onError(null);
                return;
            }
            return;
        }
        ThirdVideoApi handler = getSourceHandler(source.type);
        if (handler != null) {
            handler.listVideos(this, source, title, callback);
        } else {
            callback.onError(null);
        }
    }

    private void reportSearchError(ThirdSource source, String keyword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("third_search", source.title + "_" + source.id);
        params.put("third_search_detail", source.title + "_" + source.id + source.apiUrl + "?wd=" + keyword);
        MobclickAgent.onEventObject(App.getInstance(), "error_upload", params);
    }

    public static void requestGet(String url, ResponseCallback<String> callback) {
        httpGet(url, callback);
    }

    public static void requestGetCached(String url, String param, ResponseCallback<String> callback) {
        httpGetCached(url, param, callback);
    }

    public static void updateSourceList(ThirdSourceList thirdSourceList) {
        applySourceList(thirdSourceList);
    }

    /**
     * Downloads the app config from a mirror, decodes it, installs it in AppConfig, saves the JSON
     * in preferences, and writes it through ConfigWriter.
     */
    public static void initConfig(final ResponseCallback<String> callback) {
        try {
            InitExtKt.ensureInit(App.getInstance());
            if(callback != null) callback.onStart();
            // Each mirror URL is built from two parts that are Base64-decoded twice at run time.
            final String[] urls = new String[] {
                new String(Base64.decode(Base64.decode("YUhSMGNITTZMeTluYVhSbFpTNWpiMjB2ZEhadGIzWnBaV0Z3TDNSMmJXOTJhV1ZoY0hBdmNtRjNMMjFoYzNSbGNpOD0K".getBytes(), 10), 10)) + new String(Base64.decode(Base64.decode("WTI5dVptbG5YekV1TlM0NUxtcHpiMjQ9Cg==".getBytes(), 10), 10)),
                new String(Base64.decode(Base64.decode("YUhSMGNITTZMeTluYVhSbFpTNWpiMjB2ZEhadGIzWnBaV0Z3TDNSMmJXOTJhV1ZoY0hBdmNtRjNMMjFoYzNSbGNpOD0K".getBytes(), 10), 10)) + new String(Base64.decode(Base64.decode("WTI5dVptbG5YekV1TlM0NUxtcHpiMjQ9Cg==".getBytes(), 10), 10)),
            };
            // Tries the mirrors in turn, starting from a picked index, until one succeeds
            final int[] attempts = new int[]{0};
            final int[] index = new int[]{InitExtKt.pickIndex(2)};
            requestGet(urls[index[0]], new ResponseCallback<String>() {
                @Override
                public void onError(ApiError e) {
                    LogUtils.log("tvmovie", "init ccc onError", e);
                    // Gives up only when attempts equals urls.length, so with two mirrors there
                    // are three requests before callback.onError.
                    if(attempts[0] == urls.length) {
                        if(callback != null) callback.onError(e);
                    } else {
                        attempts[0]++;
                        index[0] = (index[0] + 1) % urls.length;
                        requestGet(urls[index[0]], this);
                    }

                }

                @Override
                public void onSuccess(String data) {
                    LogUtils.log("tvmovie", "init ccc onSuccess", data);
                    // A decode or parse failure becomes an ApiError with code 1001 and goes
                    // through onError, so it also moves on to the next mirror.
                    try {
                        String values = InitExtKt.decode(data);
                        AppConfig.setConfig(GsonUtil.fromJson(values, Config.class));
                        SPUtils.getInstance().put("sp_key_config_json", values);
                        new ConfigWriter(App.getInstance(), AppConfig.getConfig().sha1).write();
                        if(callback != null) callback.onSuccess(values);
                    } catch (Exception e2) {
                        LogUtils.log("tvmovie", "init ccc Error", e2);
                        onError(new ApiError(e2, 1001));
                    }

                }
            });
        } catch (Exception e) {
            // Errors thrown while building the request land here, and the callback still gets an
            // error with code 1001.
            LogUtils.log("配置信息初始化失败", e);
            ToastUtils.showShort("数据初始化失败");
            if(callback != null) StringUtils.notifyError(e, 1001, callback);
        }
    }

    /**
     * Starts loading the source list from a mirror chosen by InitExtKt.pickIndex. Each entry is a
     * base URL and a path, which httpGetCached joins; retries and decryption happen in
     * ThirdSourceInitCallback and ThirdSourceListTask.
     */
    public static void initSources(final ResponseCallback<Boolean> callback) {
        InitExtKt.ensureInit(App.getInstance());
        final String[][] urls = new String[][] {
            { new String(Base64.decode(Base64.decode("YUhSMGNITTZMeTluYVhSbFpTNWpiMjB2ZEhadGIzWnBaV0Z3TDNSMmJXOTJhV1ZoY0hBdmNtRjNMMjFoYzNSbGNpOD0=".getBytes(), 10), 10)),

        new String(Base64.decode(Base64.decode("Y21Welh6RXVOaTR6TGpGZmMyOTFjbVV1YW5NPQo=".getBytes(), 10), 10)) },
        { new String(Base64.decode(Base64.decode("YUhSMGNITTZMeTluYVhSbFpTNWpiMjB2ZEhadGIzWnBaV0Z3TDNSMmJXOTJhV1ZoY0hBdmNtRjNMMjFoYzNSbGNpOD0=".getBytes(), 10), 10)),

        new String(Base64.decode(Base64.decode("Y21Welh6RXVOaTR6TGpGZmMyOTFjbVV1YW5NPQo=".getBytes(), 10), 10)), },
        };
        int[] attempts = new int[]{0};
        int[] index = new int[]{InitExtKt.pickIndex(urls.length)};
        requestGetCached(urls[index[0]][0], urls[index[0]][1], new ThirdSourceInitCallback(attempts, urls, callback, index));
    }

    /**
     * Always goes to the network, with 10-second read and write timeouts and a User-Agent picked
     * at random for each request.
     */
    public static void httpGet(String url, ResponseCallback<String> callback) {
        HttpRequest.get(url)
                .cacheMode(CacheMode.NO_CACHE)
                .readTimeOut(10000L)
                .writeTimeOut(10000L)
                .header("User-Agent", UserAgentHelper.getInstance().pickRandomAgent())
                .execute(callback);
    }

    /**
     * The cache key is only the path, so the same path fetched from another mirror shares one
     * cached entry. The cache time is 60*60*24*5 = 432000.
     */
    public static void httpGetCached(String url, String value, ResponseCallback<String> callback) {
        HttpRequest.get(url + value)
                .cacheMode(CacheMode.FIRSTREMOTE)
                .cacheKey(value)
                .cacheTime(60 * 60 * 24 * 5)
                .readTimeOut(10000L)
                .writeTimeOut(10000L)
                .header("User-Agent", UserAgentHelper.getInstance().pickRandomAgent())
                .execute(callback);
    }

    // Key and IV for the encrypted source list, stored as a resource
    static {
        String res = App.getInstance().getString(R.string.third_res_mn);
        // The resource text is Base64-decoded twice and split on commas, so it needs at least one
        // comma. Element 0 becomes the AES key and element 1 the IV.
        String values[] = (new String(Base64.decode(Base64.decode(res.getBytes(), 10), 10))).split(",");
        AppConfig.aesKey = values[0];
        AppConfig.aesIv = values[1];
        videoCache = new SparseArray<>();
        // The first search then sees a changed keyword and clears the cache.
        lastKeyword = "";
    }

    public ThirdSourceManager()
    {
        this.pageSize = 15;
        this.pendingSourceCount = 0;
        this.seasonNamesArabic = new String[]{"第1季","第2季","第3季","第4季","第5季","第6季","第7季","第8季","第9季","第10季"};
        this.seasonNamesChinese = new String[]{"第一季","第二季","第三季","第四季","第五季","第六季","第七季","第八季","第九季","第十季"};
    }

    /**
     * Both collection types share DefaultSourceHandler. Any other type returns null, which every
     * caller here reports through onError.
     */
    private ThirdVideoApi getSourceHandler(int type) {
        if (type == ThirdSource.TYPE_CAI_JI || type == ThirdSource.TYPE_CAI_JI_JX) {
            return DefaultSourceHandler.getInstance();
        }
        if (type == ThirdSource.TYPE_JX) {
            return ThirdSourceProvider.getInstance();
        }
        if (type == ThirdSource.TYPE_APP_API) {
            return TypeFiveSourceHandler.getInstance();
        }
        if (type != ThirdSource.TYPE_CAI_JI_JSON) {
            return null;
        }
        return TypeSixSourceHandler.getInstance();
    }

    /**
     * Rebuilds selectedSources in saved order, keeping only ids present in sourcesById and
     * numbering them 1, 2, 3 in selfSelectLevel. It must run after sourcesById is filled, and ids
     * that are missing take no level.
     */
    public static void loadSelfSelectSources() {
        selectedSources.clear();
        String sIds = SPUtils.getInstance().getString("sp_key_self_select_api_json");
        if (!TextUtils.isEmpty(sIds)) {
            int level = 0;
            for (ThirdSource selectSource : GsonUtil.parseList(sIds, ThirdSource.class)) {
                ThirdSource thirdSource = sourcesById.get(selectSource.id);
                if (thirdSource != null) {
                    level++;
                    thirdSource.selfSelectLevel = level;
                    selectedSources.add(thirdSource);
                }
            }
        }
    }

    public static void initThirdSources(ResponseCallback<Boolean> callback) {
        initSources(callback);
    }

    /**
     * Replaces all source state; everything is cleared first, so a null list leaves it all empty.
     * Sources are sorted by their natural order, and hosts of cookie-flagged sources are
     * registered with CookieManager2. Selections are reloaded because they must point at the new
     * objects.
     */
    public static void applySourceList(ThirdSourceList thirdSourceList) {
        allSources.clear();
        sourcesById.clear();
        jxApis.clear();
        if (thirdSourceList == null) {
            return;
        }
        if (CollectionUtils.isNotEmpty(thirdSourceList.thirdResList)) {
            for (ThirdSource source : thirdSourceList.thirdResList) {
                allSources.add(source);
                sourcesById.put(source.id,source);
                if(source.isCookieUrl) {
                    CookieManager2.getInstance().addHost(InitExtKt.getHost(source.baseUri));
                }
            }
            Collections.sort(allSources);
            loadSelfSelectSources();
        }
        if (CollectionUtils.isNotEmpty(thirdSourceList.jxApiList)) {
            jxApis.addAll(thirdSourceList.jxApiList);
        }
    }
}
