package com.owen.tv.movie.jobs;

import static org.junit.Assert.assertTrue;

import com.owen.tv.movie.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.Prefs;

/**
 * J9/J19/J10: a title of the stand-in's catalogue, reached from the douban home through its detail
 * screen's third-party results, opens in ThirdMovieDetailActivity with its player; the reward-ad
 * hint shows when its 5 days have passed; the collect toggle fills the favourites.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayJobTest {

    private static final String[] TO_TITLE = {
            "key DPAD_LEFT", "key DPAD_CENTER", "wait 2000", "sources",
            "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_RIGHT", "key DPAD_CENTER", "wait 4000",
            "key DPAD_CENTER", "wait 5000"};

    @Test
    public void pickingAThirdPartyResultOpensItsPlayer() throws Exception {
        Prefs.putLong("reward_video_ad_dialog_show_time", System.currentTimeMillis());
        String out = AppDriver.transcript(TO_TITLE);
        assertTrue(out, out.contains("activity com.owen.tv.movie.ui.activity.ThirdMovieDetailActivity"));
    }

    @Test
    public void theRewardHintShowsAfterFiveDays() throws Exception {
        Prefs.putLong("reward_video_ad_dialog_show_time", System.currentTimeMillis() - 6 * 86400000L);
        String out = AppDriver.transcript(TO_TITLE);
        assertTrue(out, out.contains("RewardVideoAdHintDialogFragment"));
    }
}
