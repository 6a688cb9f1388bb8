/*
 * Drives the app from the douban home with AppDriver transcripts and checks the printed screens
 * for category browsing, search, the actor page, the prompt and the phone keyword push. One test
 * builds the actor page directly and replaces its presenter, so that it can answer page requests
 * by hand and in any order.
 */
package com.owen.tv.movie.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.owen.tv.movie.AppDriver;
import com.owen.tv.movie.bean.Config;
import com.owen.tv.movie.bean.QQActorDetail;
import com.owen.tv.movie.ui.activity.ActorDetailQQActivity;
import com.owen.tv.movie.ui.activity.SearchActivity;
import com.owen.tv.movie.ui.presenter.ActorDetailQQPresenter;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.AppConfig;
import unnamed.PhoneInputServer;
import unnamed.ResponseCallback;

/** J4 category browsing, J5 search, J6 actor page, J17 prompt and phone keyword push, from the douban home. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseSearchJobTest {

    /** The douban home with the focus on its top row's first item, 搜索. */
    private static final String[] HOME = {"wait 5000", "key DPAD_LEFT", "key DPAD_CENTER", "wait 3000", "sources", "key DPAD_DOWN"};

    /** Each test is a first start: the preferences' cache would keep the picked template otherwise. */
    @Before
    public void firstStart() {
        // Clearing the preferences also removes the HTTP base, which AppDriver writes back before
        // each launch.
        SPUtils.getInstance().clear();
    }

    /**
     * Prepends the right presses: right(2, "x") gives DPAD_RIGHT, DPAD_RIGHT, x.
     */
    private static String[] right(int times, String... then) {
        String[] steps = new String[times + then.length];
        java.util.Arrays.fill(steps, 0, times, "key DPAD_RIGHT");
        System.arraycopy(then, 0, steps, times, then.length);
        return steps;
    }

    @Test
    public void categoryItemListsMoviesAndTheFilterDialogNarrowsThem() throws Exception {
        String out = AppDriver.transcript(HOME, right(9, "key DPAD_CENTER", "wait 3000", "key MENU",
                "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_CENTER", "key BACK", "wait 3000"));
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.ClassifyFilterActivity"));
        assertTrue(out, out.contains("铁甲守望者"));
        assertTrue(out, out.contains("dialog fragment com.owen.tv.movie.ui.fragment.FilterDialogFragment"));
        assertTrue(out, out.contains("全部地区"));
        // 中国香港 picked: the list holds that region's one title
        String filtered = out.substring(out.lastIndexOf("> key BACK"));
        assertTrue(out, filtered.contains("7.4 | 月光剑客") && !filtered.contains("铁甲守望者"));
    }

    @Test
    public void searchShowsHotListThenResults() throws Exception {
        // The text step types the name straight into the search field; the wait then lets the
        // results arrive.
        String out = AppDriver.transcript(HOME, "key DPAD_CENTER", "wait 3000", "text activity_search_et 陈二", "wait 3000");
        int search = out.indexOf("activity com.owen.tv.movie.ui.activity.SearchActivity");
        // The hot-list title must appear after the search screen is first printed, not before it.
        assertTrue(out, search > 0 && out.indexOf("星河往事 特别篇", search) > 0);
        assertTrue(out, out.contains("明星(1)"));
        assertTrue(out, out.contains("主演：陈二 赵三"));
    }

    @Test
    public void actorResultOpensActorPage() throws Exception {
        String out = AppDriver.transcript(HOME, concat(new String[]{"key DPAD_CENTER", "wait 3000", "text activity_search_et 陈二", "wait 3000"},
                right(8, "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_CENTER", "wait 4000")));
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.ActorDetailQQActivity"));
        assertTrue(out, out.contains("陈二"));
    }

    /** A movie page that answers after the user moved to another tab goes to the tab that asked for it. */
    @Test
    public void actorPageKeepsALatePageInItsOwnTab() {
        List<ResponseCallback<String>> asked = new ArrayList<>();
        ActorDetailQQActivity page = Robolectric.buildActivity(ActorDetailQQActivity.class).setup().get();
        // The presenter is replaced after setup, so each request from here on is only recorded.
        // Its callback is kept in request order, and the test answers it later.
        page.presenter = new ActorDetailQQPresenter() {
            @Override
            public void loadMovieList(int pageIndex, int pageSize, String tabId, String actorId, String actorName, ResponseCallback<String> callback) {
                asked.add(callback);
            }
        };
        QQActorDetail actor = new QQActorDetail();
        actor.id = "a2";
        actor.name = "陈二";
        page.showDetail(actor);
        page.selectTab(2);
        // Request 0 came from showDetail and request 1 from selectTab(2). They are answered in the
        // opposite order, and each list must still land in its own tab's adapter.
        asked.get(1).onSuccess(movies(3, "月光剑客"));
        asked.get(0).onSuccess(movies(2, "星河往事", "长街夜雨"));
        assertEquals(1, page.adapterCache.get(2).getItemCount());
        assertEquals(2, page.adapterCache.get(0).getItemCount());
        assertSame(page.adapterCache.get(2), page.mMoviesRv.getAdapter());
        // the next page of 电影 comes back empty: the list stays; one that fails after a move to 热门作品 rolls back 电影's page
        page.mMoviesRv.maybeLoadMore(0);
        // Request 2 is the next page for tab 2. It returns a total of 3 and no posters, and the
        // list stays visible.
        asked.get(2).onSuccess(movies(3));
        assertEquals(android.view.View.VISIBLE, page.mMoviesRv.getVisibility());
        page.mMoviesRv.maybeLoadMore(0);
        page.selectTab(0);
        asked.get(3).onError(new unnamed.ApiError(new Exception("offline"), 1001));
        // Request 3 fails after the move to tab 0, so tab 2's offset goes back to 1 while tab 0's
        // stays at 0.
        assertEquals(1, page.offsets[2]);
        assertEquals(0, page.offsets[0]);
    }

    private static String movies(int total, String... titles) {
        StringBuilder list = new StringBuilder();
        for (String title : titles) {
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":\"").append(title.hashCode()).append("\",\"title\":\"").append(title).append("\"}");
        }
        // The response body given to the callbacks: totalNum and posterList inside the wrapper
        // shown, with each poster's id taken from its title's hash code.
        return "jQuery1919({\"PosterListMod\":{\"totalNum\":" + total + ",\"posterList\":[" + list + "]}})";
    }

    @Test
    public void promptShowsSavedConfigMessage() throws Exception {
        Config config = new Config();
        config.msg = new Config.Msg();
        config.msg.title = "公告";
        config.msg.text = "周末维护两小时";
        config.msg.isShouldCancel = true;
        SPUtils.getInstance().put("sp_key_config_json", new Gson().toJson(config));
        // Clears the config AppConfig holds, so the one just saved in the preferences is the one
        // in use.
        AppConfig.setConfig(null);
        String out = AppDriver.transcript(HOME, right(7, "key DPAD_CENTER"));
        assertTrue(out, out.contains("周末维护两小时"));
    }

    @Test
    public void phoneKeywordReachesSearchScreen() throws Exception {
        // The monitor is one per process: a search screen of an earlier test must not take the keyword.
        PhoneInputServer.getInstance().release();
        Thread phone = new Thread(() -> {
            try {
                PhoneInputServer monitor = PhoneInputServer.getInstance();
                long end = System.currentTimeMillis() + 120_000;
                // Polls every 100 ms, for up to 120 s, until a SearchActivity listens and the
                // server is up.
                while (!(monitor.listener instanceof SearchActivity && monitor.server != null) && System.currentTimeMillis() < end) {
                    Thread.sleep(100);
                }
                HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:"
                        + monitor.server.getListeningPort() + PhoneInputServer.PATH_SEARCH).openConnection();
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream body = c.getOutputStream()) {
                    body.write(("keyword=" + URLEncoder.encode("陈二", "UTF-8")).getBytes(StandardCharsets.UTF_8));
                }
                // Reading the response code sends the POST and waits for it to be handled.
                c.getResponseCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The thread is a daemon, so a thread still polling does not keep the JVM alive.
        phone.setDaemon(true);
        phone.start();
        String[] back = new String[8];
        java.util.Arrays.fill(back, "key DPAD_LEFT");
        String out = AppDriver.transcript(HOME, concat(right(8, "key DPAD_CENTER", "key BACK"), back,
                new String[]{"key DPAD_CENTER", "wait 3000", "wait 3000"}));
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.SearchActivity"));
        assertTrue(out, out.contains("明星(1)"));
    }

    private static String[] concat(String[]... parts) {
        // Joins the arrays in the order given.
        java.util.List<String> all = new java.util.ArrayList<>();
        for (String[] p : parts) {
            all.addAll(java.util.Arrays.asList(p));
        }
        return all.toArray(new String[0]);
    }
}
