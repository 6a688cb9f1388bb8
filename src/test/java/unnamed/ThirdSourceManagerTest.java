/*
 * Robolectric tests of ThirdSourceManager's search, detail and play-address calls against
 * MovieServer, a local server for the source sites, plus the sniffer web view's handling of page
 * dialogs. Before each test the server starts, the source list is loaded and rewritten to the
 * server's address, and the config is emptied. The manager's static page cache and last keyword
 * are also cleared, since static state lives across tests in one JVM; the server stops after each
 * test. A test hands its list to updateSourceList before any call. It then waits through
 * StandIn.await until the callback it passed has been reached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.owen.tv.movie.App;
import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdSourceList;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.MovieServer;

/**
 * Search, detail and play address across the third-party sources, against the stand-in server,
 * and the sniffer's answers to page dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdSourceManagerTest {
    /**
     * The address returned by MovieServer.start, the prefix of every URL the tests build.
     */
    private String base;
    /**
     * Fresh for each test, so a test may add sources to it before passing it to updateSourceList.
     */
    private ThirdSourceList list;

    @Before
    public void setUp() throws Exception {
        base = MovieServer.start(0);
        list = StandIn.sourceList(base);
        StandIn.emptyConfig();
        ThirdSourceManager.videoCache.clear();
        ThirdSourceManager.lastKeyword = "";
    }

    @After
    public void tearDown() {
        MovieServer.stop();
    }

    /** Records what a paged search reports. */
    static class Pages extends PagedResultCallback<List<ThirdVideo>> {
        final List<ThirdVideo> videos = new ArrayList<>();
        final List<Exception> errors = new ArrayList<>();
        int endedPage = -1;
        boolean hasMore;
        int total;

        @Override
        public void onPageStart(int page) {
        }

        @Override
        public void onSuccess(List<ThirdVideo> data) {
            if (data != null) videos.addAll(data);
        }

        @Override
        public void onPageEnd(int page, boolean hasMore, int total) {
            this.endedPage = page;
            this.hasMore = hasMore;
            this.total = total;
        }

        @Override
        public void onError(Exception e) {
            errors.add(e);
        }
    }

    /**
     * Uses a new manager for each call, with the flag false and 0 as in every search here. It
     * returns only once onPageEnd has run, so hasMore and total are set when the caller reads
     * them.
     */
    private Pages search(String keyword, int page) {
        final Pages pages = new Pages();
        new ThirdSourceManager().searchVideos(keyword, false, 0, page, pages);
        StandIn.await(() -> pages.endedPage >= 0);
        return pages;
    }

    /**
     * A set, so a source that gives several videos counts once.
     */
    private static Set<Integer> sourceIds(List<ThirdVideo> videos) {
        Set<Integer> ids = new HashSet<>();
        for (ThirdVideo v : videos) ids.add(v.source.id);
        return ids;
    }

    /** Copies of the collection site, so that the sources fill more than one page. */
    private void addCopies(int count) {
        ThirdSource site = list.thirdResList.get(1);
        for (int i = 1; i <= count; i++) {
            ThirdSource copy = StandIn.copy(site);
            copy.id = 5000 + i;
            copy.level = 10 + i;
            list.thirdResList.add(copy);
        }
    }

    @Test
    public void searchMergesEverySourcePageByPage() {
        // 16 sources in all, which is the total on page 0. Fifteen fill page 0, giving 30 videos
        // and hasMore. Page 1 holds the one left over, 5011, the copy with the highest level, and
        // its two videos end the search.
        addCopies(11);
        ThirdSourceManager.updateSourceList(list);

        Pages first = search("星河", 0);
        assertEquals(0, first.endedPage);
        assertTrue(first.hasMore);
        assertEquals(16, first.total);
        // 15 sources on a page, two matching titles each
        assertEquals(30, first.videos.size());
        assertTrue(sourceIds(first.videos).containsAll(java.util.Arrays.asList(3001, 2001, 2002, 2003, 1129)));
        for (ThirdVideo v : first.videos) {
            assertTrue(v.name, v.name.contains("星河"));
        }

        Pages second = search("星河", 1);
        assertEquals(1, second.endedPage);
        assertFalse(second.hasMore);
        assertEquals(2, second.videos.size());
        assertEquals(java.util.Collections.singleton(5011), sourceIds(second.videos));
    }

    @Test
    public void unknownKeywordFindsNothing() {
        // A keyword no source matches must end page 0 normally: no videos, no further page and no
        // error.
        ThirdSourceManager.updateSourceList(list);
        Pages pages = search("没有这部片", 0);
        assertEquals(0, pages.endedPage);
        assertFalse(pages.hasMore);
        assertTrue(pages.videos.isEmpty());
        assertTrue(pages.errors.isEmpty());
    }

    @Test
    public void failingSourceDoesNotStopTheOthers() {
        // A copy with level 0 and an apiUrl the server has no answer for. Its failure must arrive
        // once through onError, while the five working sources still give two matches each, 10
        // videos, and total counts all six.
        ThirdSource broken = StandIn.copy(list.thirdResList.get(1));
        broken.id = 6001;
        broken.level = 0;
        broken.apiUrl = base + "/missing/api.php";
        list.thirdResList.add(broken);
        ThirdSourceManager.updateSourceList(list);

        Pages pages = search("长街", 0);
        assertEquals(1, pages.errors.size());
        assertEquals(6, pages.total);
        assertEquals(10, pages.videos.size());
        assertFalse(sourceIds(pages.videos).contains(6001));
    }

    @Test
    public void newSearchDropsTheAnswersOfTheOldOne() {
        ThirdSourceManager.updateSourceList(list);
        ThirdSourceManager manager = new ThirdSourceManager();
        Pages old = new Pages();
        final Pages pages = new Pages();
        // Both searches go to one manager with no wait between them, so the first is still in
        // flight when the second starts.
        manager.searchVideos("星河", false, 0, 0, old);
        manager.searchVideos("长街", false, 0, 0, pages);
        StandIn.await(() -> pages.endedPage >= 0);
        // After the second search ends, the looper keeps being drained for another second, so a
        // late answer of the first has time to arrive. None may reach old.
        final long settled = System.currentTimeMillis() + 1000;
        StandIn.await(() -> System.currentTimeMillis() > settled);
        assertTrue(old.videos.isEmpty());
        assertEquals(10, pages.videos.size());
        // the page kept for the keyword is its own
        Pages again = search("长街", 0);
        assertEquals(10, again.videos.size());
        // Every title must contain 长街, so no result of the 星河 search was stored under this
        // keyword.
        for (ThirdVideo v : again.videos) {
            assertTrue(v.name, v.name.contains("长街"));
        }
    }

    @Test
    public void unreachableSourceListEndsInAnError() throws Exception {
        // Binding port 0 and closing at once gives a port the system just picked, with nothing now
        // listening on it.
        java.net.ServerSocket socket = new java.net.ServerSocket(0);
        socket.close();
        // Points the base-address key at that dead port. The finally block removes the key so no
        // later test inherits it.
        SPUtils.getInstance().put(HttpRequestBuilder.SP_KEY_HTTP_BASE_URL, "http://127.0.0.1:" + socket.getLocalPort());
        try {
            // sources already held: the list is still asked for at each endpoint once, then fails
            ThirdSourceManager.updateSourceList(list);
            final ApiError[] error = new ApiError[1];
            ThirdSourceManager.initSources(new ResponseCallback<Boolean>() {
                @Override
                public void onError(ApiError e) {
                    error[0] = e;
                }

                @Override
                public void onSuccess(Boolean data) {
                }
            });
            StandIn.await(() -> error[0] != null);
            // no sources at all: the search ends its page with none
            ThirdSourceManager.updateSourceList(null);
            Pages pages = search("星河", 0);
            assertFalse(pages.hasMore);
            assertEquals(0, pages.total);
        } finally {
            SPUtils.getInstance().remove(HttpRequestBuilder.SP_KEY_HTTP_BASE_URL);
        }
    }

    @Test
    public void signedSourceWithNoCategoriesAnswersEmpty() {
        // A SearchAggregator built for the first listed source is fed a body whose data array is
        // empty. It must answer exactly once, with an empty list rather than an error.
        final List<Object> answers = new ArrayList<>();
        new SearchAggregator(new ResponseCallback<List<ThirdVideo>>() {
            @Override
            public void onError(ApiError e) {
                answers.add(e);
            }

            @Override
            public void onSuccess(List<ThirdVideo> data) {
                answers.add(data);
            }
        }, list.thirdResList.get(0), new String[]{"/search", "/page"}, "星河").onSuccess("{\"data\":[]}");
        assertEquals(1, answers.size());
        assertTrue(((List<?>) answers.get(0)).isEmpty());
    }

    private ThirdVideoDetail detail(int sourceId, String id) {
        // One-element arrays let the anonymous callback pass its result out. The assertion message
        // shows the error's text when the result is missing.
        final ThirdVideoDetail[] result = new ThirdVideoDetail[1];
        final ApiError[] error = new ApiError[1];
        new ThirdSourceManager().getVideoDetail(sourceId, id, new ResponseCallback<ThirdVideoDetail>() {
            @Override
            public void onError(ApiError e) {
                error[0] = e;
            }

            @Override
            public void onSuccess(ThirdVideoDetail data) {
                result[0] = data;
            }
        });
        StandIn.await(() -> result[0] != null || error[0] != null);
        assertNotNull(String.valueOf(error[0]), result[0]);
        return result[0];
    }

    @Test
    public void detailLoadsLinesAndEpisodes() {
        ThirdSourceManager.updateSourceList(list);
        // Source 3001 takes a full page address as its id, the others the bare id 1002. All must
        // give the same title, with two lines of six episodes each, every line starting at 第1集.
        Object[][] cases = {{3001, base + "/site/detail/1002.html"}, {2001, "1002"}, {2002, "1002"}, {2003, "1002"}, {1129, "1002"}};
        for (Object[] c : cases) {
            ThirdVideoDetail d = detail((Integer) c[0], (String) c[1]);
            assertEquals("长街夜雨", d.name);
            assertEquals("source " + c[0], 2, d.playSourceList.size());
            for (PlaySourceList line : d.playSourceList) {
                assertEquals(6, line.playSources.size());
                assertEquals("第1集", line.playSources.get(0).title);
            }
        }
    }

    private LoadPlayUrlResult play(ThirdVideoDetail detail, int line, boolean sniffed) throws Exception {
        final LoadPlayUrlResult[] result = new LoadPlayUrlResult[1];
        final ApiError[] error = new ApiError[1];
        // The second episode (index 1) on the chosen line; its tag is set to "0" before
        // loadPlayUrl.
        DataSource dataSource = new DataSource(detail.playSourceList.get(line).playSources.get(1).url);
        dataSource.setTag("0");
        new ThirdSourceManager().loadPlayUrl(App.getInstance(), detail, dataSource, new ResponseCallback<LoadPlayUrlResult>() {
            @Override
            public void onError(ApiError e) {
                error[0] = e;
            }

            @Override
            public void onSuccess(LoadPlayUrlResult data) {
                result[0] = data;
            }
        });
        if (sniffed) {
            // No browser runs here: the test fetches the page the sniffer opened and reports the
            // media request the page's video element makes, as the web view would.
            PlayUrlSniffer sniffer = PlayUrlSniffer.getInstance(App.getInstance());
            String page = new String(StandIn.fetch(sniffer.url), "UTF-8");
            // The first video tag's double-quoted src. It is a path, so base is put in front
            // before it goes to interceptUrl with null as the second argument.
            Matcher m = Pattern.compile("<video[^>]* src=\"([^\"]+)\"").matcher(page);
            assertTrue(page, m.find());
            sniffer.webView.bridge.interceptUrl(base + m.group(1), null);
        }
        StandIn.await(() -> result[0] != null || error[0] != null);
        assertNotNull(String.valueOf(error[0]), result[0]);
        return result[0];
    }

    @Test
    public void playAddressResolvesForEachHandlerType() throws Exception {
        ThirdSourceManager.updateSourceList(list);
        // The third value says whether the address is reached through the sniffer, as for 3001 and
        // 2002.
        Object[][] cases = {{3001, base + "/site/detail/1002.html", true}, {2001, "1002", false},
                {2002, "1002", true}, {2003, "1002", false}, {1129, "1002", false}};
        for (Object[] c : cases) {
            ThirdVideoDetail d = detail((Integer) c[0], (String) c[1]);
            LoadPlayUrlResult r = play(d, 1, (Boolean) c[2]);
            assertEquals("source " + c[0], base + "/media/1002/1/2.mp4", r.playUrl);
            byte[] media = StandIn.fetch(r.playUrl);
            // Bytes 4 to 7 of an MP4 file hold the box type ftyp, so the address serves a real
            // media file.
            assertEquals("ftyp", new String(media, 4, 4, "US-ASCII"));
        }
    }

    @Test
    public void snifferAnswersEveryPageDialog() {
        // Alert, confirm and prompt must each be handled by the chrome client (returning true) and
        // answered through the result, three answers in all.
        VideoWebView view = new VideoWebView(App.getInstance(), null);
        final List<String> answers = new ArrayList<>();
        com.tencent.smtt.export.external.interfaces.JsPromptResult result = new com.tencent.smtt.export.external.interfaces.JsPromptResult() {
            @Override
            public void confirm(String value) {
                answers.add("confirm " + value);
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }

            @Override
            public void confirm() {
                answers.add("confirm");
            }
        };
        com.tencent.smtt.sdk.WebChromeClient client = view.getWebChromeClient();
        assertTrue(client.onJsAlert(view, base, "a", result));
        assertTrue(client.onJsConfirm(view, base, "b", result));
        assertTrue(client.onJsPrompt(view, base, "c", "d", result));
        assertEquals(3, answers.size());
    }
}
