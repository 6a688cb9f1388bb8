/*
 * Opens screens reached from the douban home's top row and checks the transcript: the settings
 * dialog and its actions, the source manager, and the sponsor and version screens. The upgrade
 * path cannot be reached from a script, so one test posts a call to Bugly's upgrade listener on
 * the main looper while the transcript runs. Another test builds UpgradeActivity on its own to
 * check how it handles back. The preferences are cleared first, so every run starts at the
 * template picker.
 */
package com.owen.tv.movie.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.owen.tv.movie.AppDriver;
import com.owen.tv.movie.ui.activity.UpgradeActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.proguard.B;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.y;

import java.util.HashMap;

import com.blankj.utilcode.util.SPUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J12 settings, J13 source manager, J14 upgrade, J15 sponsor, J16 disclaimer, from the douban home's top row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobTest {

    /**
     * Picks the douban template and presses down once; each test counts its right presses from the
     * focus this leaves.
     */
    private static final String[] HOME = {"wait 5000", "key DPAD_LEFT", "key DPAD_CENTER", "wait 3000", "key DPAD_DOWN"};

    /** Each test is a first start: the preferences' cache would keep the picked template otherwise. */
    @Before
    public void firstStart() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void settingsShowsItsRowsAndTheBlackScreenFixRestartsSplash() throws Exception {
        // Six right presses reach the settings entry; after the share and black-screen clicks,
        // right then centre confirms the fix.
        String out = AppDriver.transcript(HOME, "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT",
                "key DPAD_CENTER", "wait 1500", "click dialog_fragment_settings_other_share",
                "click dialog_fragment_settings_other_player_heiping", "key DPAD_RIGHT", "key DPAD_CENTER", "wait 1000");
        // The window is as wide as the layout's root (800dp): a narrower one clips every option.
        assertTrue(out, out.contains("SettingsDialogFragment over MainActivity, 1600x"));
        assertTrue(out, out.contains("尝试修复播放器黑屏"));
        // The share row opens the system chooser, which the log records by its intent action.
        assertTrue(out, out.contains("act=android.intent.action.CHOOSER"));
        assertTrue(out, out.contains("尝试修复播放黑屏"));
        // Confirming restarts Splash: it shows, or its start-up toast shows again before it hands on to the home.
        int confirm = out.indexOf("尝试修复播放黑屏");
        // Both texts are searched from the confirm onwards, so a Splash or toast logged earlier in
        // the start does not count.
        assertTrue(out, out.indexOf("activity com.owen.tv.movie.ui.activity.SplashActivity", confirm) > 0
                || out.indexOf("toast: 三方资源加载失败", confirm) > 0);
    }

    @Test
    public void sourceManagerMovesAnOnlineSourceToTheSelfSelectedList() throws Exception {
        // The "sources" step runs before the settings open; down and centre in the manager then
        // move one online source, which brings the self-selected count to 1.
        String out = AppDriver.transcript(HOME, "sources", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT",
                "key DPAD_CENTER", "wait 1500", "click dialog_fragment_settings_other_third_res_manager", "wait 1000",
                "key DPAD_DOWN", "key DPAD_CENTER", "wait 500",
                "click activity_third_res_manager_test_ll", "key DPAD_CENTER", "wait 500", "key DPAD_CENTER", "wait 1000");
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.ThirdResManagerActivity"));
        assertTrue(out, out.contains("自选资源（1）"));
        // Test mode: the option dialog's first button searches a test word on that source alone.
        assertTrue(out, out.contains("SelectOptionsDialogFragment"));
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.DirectSearchActivity"));
    }

    @Test
    public void checkUpgradeRunsAndTheListenerOpensTheUpgradeScreen() throws Exception {
        B strategy = new B();
        strategy.j = new y();
        strategy.k = new x();
        strategy.q = new HashMap<>();
        final UpgradeInfo info = new UpgradeInfo(strategy);
        // The upgrade service is out of reach: the listener is called as Bugly would call it once home shows.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Beta.upgradeListener.onUpgrade(0, info, true, false);
            }
        }, 8000);
        // The transcript's 8-second wait covers the delayed post, so the listener runs while the
        // script is still going; BACK then leaves the upgrade screen.
        String out = AppDriver.transcript(HOME, "wait 8000", "key BACK", "wait 500");
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.UpgradeActivity"));
        // MainActivity must be logged again after UpgradeActivity first appears, which shows that
        // BACK returned to the home.
        assertTrue(out, out.lastIndexOf("activity com.owen.tv.movie.ui.activity.MainActivity") > out.indexOf("UpgradeActivity"));
    }

    @Test
    public void forcedUpgradeBlocksBack() {
        // setup() runs the activity through create, start and resume, so onBackPressed acts on a
        // live activity.
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        activity.upgradeType = 2;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The same activity is used again; because the first back did not finish it, the second
        // result depends only on the changed upgradeType.
        activity.upgradeType = 1;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sponsorAndDisclaimerOpenFromTheTopRow() throws Exception {
        // The version text comes from the screen the first centre press opens; after BACK, three
        // right presses lead to SponsorActivity.
        String out = AppDriver.transcript(HOME, "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_CENTER", "wait 1000", "key BACK", "wait 500",
                "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_CENTER", "wait 2000");
        assertTrue(out, out.contains("版本：1.6.5.beta3"));
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.SponsorActivity"));
    }
}
