/*
 * Drives the app with AppDriver.transcript, a script of waits, key presses, clicks and typed text,
 * and searches the returned text log for the activity names and on-screen strings of the detail
 * and direct search screens. Every script starts on the template picker, reaches a home, runs a
 * "sources" step, then moves through the grids into a detail screen and waits for its third-party
 * search to finish. The preferences are wiped before each test, so the picker and an empty search
 * history come back every time.
 */
package com.owen.tv.movie.jobs;

import static org.junit.Assert.assertTrue;

import com.owen.tv.movie.AppDriver;
import com.blankj.utilcode.util.SPUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J7/J8: a detail screen searches the third-party sources; the direct search groups its results, opens one and keeps a history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailSearchJobTest {

    /** Each test is a first start: the saved template and history stay in the preferences' cache otherwise. */
    @Before
    public void firstStart() {
        SPUtils.getInstance().clear();
        // Stamping the reward-ad time with now keeps its hint away from these scripts; PlayJobTest
        // shows that the hint appears once the stamp is six days old.
        unnamed.PreferenceUtils.putLong("reward_video_ad_dialog_show_time", System.currentTimeMillis());
    }


    @Test
    public void doubanDetailFindsSourcesAndOpensAHit() throws Exception {
        // Left then centre on the picker takes the douban template, as StartJobTest shows; two
        // downs and centre open a detail screen, and the last centre opens the first hit once the
        // search has had 4 seconds.
        String out = AppDriver.transcript("wait 5000", "key DPAD_LEFT", "key DPAD_CENTER", "wait 3000", "sources",
                "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_CENTER", "wait 4000", "key DPAD_CENTER", "wait 1000");
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.DetailActivity"));
        // The exact count of 5 depends on what the loaded sources answer, so a change there breaks
        // this line first.
        assertTrue(out, out.contains("全部搜索完成，共 5 个结果"));
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.ThirdMovieDetailActivity"));
    }

    @Test
    public void directSearchGroupsResultsAndKeepsHistory() throws Exception {
        String out = AppDriver.transcript("wait 5000", "key DPAD_LEFT", "key DPAD_CENTER", "wait 3000", "sources",
                "key DPAD_DOWN", "key DPAD_RIGHT", "key DPAD_CENTER", "wait 1000",
                "text search_et 星河", "click search_btn", "wait 3000", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_RIGHT",
                "key DPAD_DOWN", "key DPAD_CENTER", "wait 2000", "key BACK", "key BACK", "key DPAD_CENTER", "wait 1500");
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.DirectSearchActivity"));
        // The tab row carries the total and the per-kind counts, so this fails when any source
        // returns a different number of hits.
        assertTrue(out, out.contains("全部(10) | 规则站(2) | 采集站(2)"));
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.ThirdMovieDetailActivity"));
        // The final centre press comes after two BACKs and reopens the direct search; only the log
        // after it is checked, so the history row must show on that revisit.
        String revisit = out.substring(out.lastIndexOf("> key DPAD_CENTER"));
        assertTrue(out, revisit.contains("DirectSearchActivity") && revisit.contains("搜索历史 | 清空 | 星河"));
    }

    @Test
    public void qqDetailFromASearchHotItemFindsSources() throws Exception {
        String out = AppDriver.transcript("wait 5000", "key DPAD_LEFT", "key DPAD_CENTER", "wait 3000", "sources",
                "key DPAD_DOWN", "key DPAD_CENTER", "wait 2000", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT",
                "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_CENTER", "wait 4000");
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.DetailQQActivity"));
        // Only the start of the completion message is matched because the hit count for this title
        // is not pinned down.
        assertTrue(out, out.contains("全部搜索完成，共 "));
    }

    @Test
    public void v256ccDetailFromAPageItemFindsSources() throws Exception {
        // With no DPAD_LEFT, centre accepts the picker's default, the V256CC template named in its
        // countdown text.
        String out = AppDriver.transcript("wait 5000", "key DPAD_CENTER", "wait 4000", "sources",
                "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_CENTER", "wait 4000");
        assertTrue(out, out.contains("activity com.owen.tv.movie.v256cc.DetailActivity_V256CC"));
        assertTrue(out, out.contains("(Iron Watchers)"));
        assertTrue(out, out.contains("全部搜索完成，共 5 个结果"));
    }
}
