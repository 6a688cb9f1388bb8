/*
 * Plays a title and reads the transcript for the player's position text, its menu, and the history
 * and favourite lists. TO_TITLE is the shared prefix that ends on the title's play screen, and
 * each test appends its own steps after it. lastPosition turns the controller's "mm:ss | 01:00"
 * text into seconds, so pausing, seeking and resuming are checked as ranges rather than exact
 * times, which depend on timing.
 */
package com.owen.tv.movie.jobs;

import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.owen.tv.movie.AppDriver;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.PreferenceUtils;

/**
 * J9/J9a/J10/J11/J19: a title of the stand-in's catalogue, reached from the douban home through its
 * detail screen's third-party results (the collection site's direct links), plays in
 * ThirdMovieDetailActivity: in full screen the remote pauses, seeks and opens the menu, and a second
 * visit resumes where the first stopped; the collect toggle and the play history fill their lists,
 * which open the title again and 清空全部 empties; the reward-ad hint shows when its 5 days have passed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayJobTest {

    /**
     * Passed as transcript's first argument with more steps after it, so every script begins with
     * these twelve steps: the douban template, a detail screen, and then the third-party result
     * that opens ThirdMovieDetailActivity.
     */
    private static final String[] TO_TITLE = {"wait 5000",
            "key DPAD_LEFT", "key DPAD_CENTER", "wait 3000", "sources",
            "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_CENTER", "wait 4000",
            "key DPAD_RIGHT", "key DPAD_CENTER", "wait 3000"};

    @Before
    public void firstStart() {
        SPUtils.getInstance().clear();
        PreferenceUtils.putLong("reward_video_ad_dialog_show_time", System.currentTimeMillis());
    }

    /** The last "position | 01:00" the controller showed, in seconds. */
    private static int lastPosition(String out) {
        // Only positions of a 01:00 long video match. For example, "00:07 | 01:00" gives 0*60+7 =
        // 7.
        Matcher m = Pattern.compile("(\\d\\d):(\\d\\d) \\| 01:00").matcher(out);
        int seconds = -1;
        // Each match overwrites seconds, so the last one shown wins; with no match the result
        // stays -1 and every later range check fails.
        while (m.find()) {
            seconds = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
        }
        return seconds;
    }

    @Test
    public void theRemotePausesSeeksOpensTheMenuAndASecondVisitResumes() throws Exception {
        // full screen, pause, two steps on, play; the menu; back out to the detail screen and in again
        String out = AppDriver.transcript(TO_TITLE, "key DPAD_CENTER", "key DPAD_CENTER", "key DPAD_RIGHT", "key DPAD_RIGHT",
                "key DPAD_CENTER", "wait 1000", "key MENU", "key BACK", "key BACK", "key BACK",
                "key DPAD_CENTER", "wait 3000", "key DPAD_CENTER", "key DPAD_CENTER");
        // The search starts at the resource line, which appears only once the title is playing, so
        // TO_TITLE's own DPAD_RIGHT is skipped; the cut falls at the first seek press, leaving
        // only positions up to the pause.
        String paused = out.substring(0, out.indexOf("> key DPAD_RIGHT", out.indexOf("当前资源：采集站")));
        // At least 2 shows that the title played before the pause; under 10 shows that the seeks
        // had not yet taken effect in this slice.
        assertTrue(out, lastPosition(paused) >= 2 && lastPosition(paused) < 10);
        assertTrue(out, out.contains("渲染模式"));
        // From the last DetailActivity entry onwards is the second visit; a position of 23 or more
        // there means playback resumed instead of starting again at 00:00.
        String second = out.substring(out.lastIndexOf("activity com.owen.tv.movie.ui.activity.DetailActivity"));
        assertTrue(out, second.contains("ThirdMovieDetailActivity") && lastPosition(second) >= 23);
    }

    @Test
    public void favouritesAndHistoryListTheTitleOpenItAgainAndClearAll() throws Exception {
        String out = AppDriver.transcript(TO_TITLE, "click activity_third_movie_detail_collection_btn", "wait 3000",
                "key BACK", "key BACK", "key DPAD_UP", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT",
                "key DPAD_CENTER", "wait 1000", "key DPAD_CENTER", "wait 1000",
                "key BACK", "click activity_history_list_top_btn", "key DPAD_CENTER",
                "key BACK", "key DPAD_RIGHT", "key DPAD_CENTER", "wait 1000", "key DPAD_CENTER", "wait 1000",
                "key BACK", "click activity_collection_list_top_btn", "key DPAD_CENTER");
        // The history slice starts where HistoryActivity first appears; its first centre press
        // must reopen the title's play screen.
        String history = out.substring(out.indexOf("activity com.owen.tv.movie.ui.activity.HistoryActivity"));
        assertTrue(out, history.contains("铁甲守望者 | 正片"));
        assertTrue(out, history.substring(history.indexOf("> key DPAD_CENTER")).contains("activity com.owen.tv.movie.ui.activity.ThirdMovieDetailActivity"));
        String favourites = out.substring(out.indexOf("activity com.owen.tv.movie.ui.activity.CollectionActivity"));
        assertTrue(out, favourites.contains("铁甲守望者 | HD"));
        assertTrue(out, favourites.substring(favourites.indexOf("> key DPAD_CENTER")).contains("activity com.owen.tv.movie.ui.activity.ThirdMovieDetailActivity"));
        // 清空全部, 确 定: the confirm closes and the hint alone takes the list's place
        String cleared = history.substring(history.indexOf("> key DPAD_CENTER", history.indexOf("> click activity_history_list_top_btn")));
        assertTrue(out, cleared.startsWith("> key DPAD_CENTER\n  activity com.owen.tv.movie.ui.activity.HistoryActivity\n  texts: 暂无数据\n"));
        // The script's last centre press is the confirm on the favourites list, so this block must
        // show CollectionActivity empty.
        cleared = out.substring(out.lastIndexOf("> key DPAD_CENTER"));
        assertTrue(out, cleared.startsWith("> key DPAD_CENTER\n  activity com.owen.tv.movie.ui.activity.CollectionActivity\n  texts: 暂无数据\n"));
    }

    @Test
    public void theRewardHintShowsAfterFiveDays() throws Exception {
        // Six days of 86400000 ms each puts the stamp past the 5-day gap, so the hint must show on
        // the way to the title.
        PreferenceUtils.putLong("reward_video_ad_dialog_show_time", System.currentTimeMillis() - 6 * 86400000L);
        String out = AppDriver.transcript(TO_TITLE);
        assertTrue(out, out.contains("RewardVideoAdHintDialogFragment"));
    }
}
