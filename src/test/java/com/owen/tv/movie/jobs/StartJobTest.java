/*
 * Checks the start flow through transcripts: the template picker and its countdown, the douban and
 * V256CC homes, the exit dialog on BACK, and the crash screen. Each script first waits five
 * seconds for the picker. The crash test feeds the driver a step it does not know, and the
 * IllegalArgumentException that this raises on the main thread is the crash the error screen has
 * to catch.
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

/**
 * J1/J2: the start shows the template picker; picking the douban template opens its home with the stand-in's grids.
 * J3: the V256CC home; J18: the exit dialog; J20: the crash screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobTest {

    /**
     * SPUtils keeps its preferences across tests in one JVM: each test starts as a first run. Each
     * transcript first waits for the picker, which shows once the start's loads have answered.
     */
    @Before
    public void firstRun() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void pickingTheDoubanTemplateOpensItsHome() throws Exception {
        // The picker defaults to V256CC, so DPAD_LEFT is needed to move to the douban template
        // before centre.
        String out = AppDriver.transcript("wait 5000", "key DPAD_LEFT", "key DPAD_CENTER", "wait 3000");
        assertTrue(out, out.contains("秒后自动进入：V256CC模板"));
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.MainActivity"));
        assertTrue(out, out.contains("热门电影"));
    }

    @Test
    public void theV256ccHomeShowsChannelTabsPagesAndItsMenu() throws Exception {
        // The right presses move across the channel tabs and pages; down then centre picks the
        // menu's first entry, which opens SearchActivity.
        String out = AppDriver.transcript("wait 5000", "key DPAD_CENTER", "wait 3000", "key DPAD_RIGHT", "wait 1500", "key DPAD_RIGHT",
                "key DPAD_RIGHT", "key DPAD_RIGHT", "wait 1500", "key DPAD_DOWN", "key DPAD_CENTER", "wait 1500");
        assertTrue(out, out.contains("activity com.owen.tv.movie.v256cc.MainActivity_V256CC"));
        assertTrue(out, out.contains("电影 | 电视剧 | 综艺 | 动漫 | 我的"));
        assertTrue(out, out.contains("热播电影 | 6.8 | 铁甲守望者"));
        assertTrue(out, out.contains("热播电视剧 | 7.6 | 长街夜雨"));
        assertTrue(out, out.contains("搜索 | 历史 | 收藏 | 设置"));
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.SearchActivity"));
    }

    @Test
    public void backAtTheTopAsksBeforeLeavingAndTheNoAdPathLetsItClose() throws Exception {
        String out = AppDriver.transcript("wait 5000", "key DPAD_LEFT", "key DPAD_CENTER", "wait 2000", "key BACK", "wait 1500", "key BACK");
        // Element 0 is the log before the first BACK, 1 the log after it, and 2 the log after the
        // second BACK.
        String[] steps = out.split("> key BACK");
        assertTrue(out, steps[1].contains("dialog fragment unnamed.ExitDialogFragment over") && steps[1].contains("确定要退出吗？"));
        // The second BACK closes the dialog without an ad and leaves MainActivity as the screen.
        assertTrue(out, steps[2].contains("activity com.owen.tv.movie.ui.activity.MainActivity") && !steps[2].contains("ExitDialogFragment"));
    }

    @Test
    public void aCrashOnTheMainThreadShowsTheErrorScreenWhichRestartsAtSplash() throws Exception {
        // "throw" is not an AppDriver step; the exception it raises, named in the error text
        // below, stands as the main-thread crash.
        String out = AppDriver.transcript("wait 5000", "key DPAD_LEFT", "key DPAD_CENTER", "wait 1000", "throw", "wait 500",
                "click activity_error_btn", "wait 500");
        // The slice runs from the throw to the click, so ErrorActivity must appear before the
        // button is pressed.
        String crash = out.substring(out.indexOf("> throw"), out.indexOf("> click"));
        assertTrue(out, crash.contains("activity com.owen.tv.movie.ui.activity.ErrorActivity"));
        assertTrue(out, crash.contains("详细信息：  java.lang.IllegalArgumentException: unknown step: throw"));
        assertTrue(out, out.substring(out.indexOf("> click")).contains("activity com.owen.tv.movie.ui.activity.SplashActivity"));
    }
}
