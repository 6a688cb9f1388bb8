/*
 * Robolectric tests that host PlayerFragment in a bare FragmentActivity and feed it episodes whose
 * playback is scripted through ShadowMediaPlayer. They advance the main looper by fixed times,
 * then check the video view's state, the chosen decoder, the covers and the event codes the
 * listener recorded. setUp resets preferences and the decoder type and registers the movie and
 * broken sources before each test. tearDown clears the shadow's static state so scripts do not
 * leak into the next test. Each test calls start first, since it builds the activity and the
 * fragment.
 */
package com.owen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kk.taurus.exoplayer.ExoMediaPlayer;
import com.kk.taurus.ijkplayer.IjkPlayer;
import com.kk.taurus.playerbase.player.SysMediaPlayer;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.owen.player.cover.ControllerCover;
import com.owen.player.cover.ErrorCover;
import com.owen.player.cover.LoadingCover;
import com.owen.player.cover.MenuCover;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AspectRatio;
import unnamed.BasePlayController;
import unnamed.BundleFactory;
import unnamed.DataSource;
import unnamed.PlayerConfig;
import unnamed.PreferenceUtils;

/**
 * Playback through PlayerFragment, its covers and the video view, hosted the way
 * ThirdMovieDetailActivity hosts it (event listener, data provider, playData).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerFragmentTest {

    /**
     * Registered by setUp as a one-minute playable movie.
     */
    static final String MOVIE = "http://movies.test/ep1.mp4";
    /**
     * Registered by setUp to throw an IOException when it is set as a data source.
     */
    static final String BROKEN = "http://movies.test/broken.mp4";
    /**
     * Only the system-decoder test registers this address, with an error scheduled 500 ms into
     * playback.
     */
    static final String GLITCH = "http://movies.test/glitch.mp4";
    /**
     * A play page rather than a stream; only PageResolver turns it into MOVIE.
     */
    static final String PAGE = "http://movies.test/play/ep1";

    FragmentActivity activity;
    PlayerFragment fragment;
    /**
     * These lists are filled by the listener that start installs. JUnit makes a new test instance
     * per test, so each test begins with empty lists.
     */
    final List<Integer> playerEvents = new ArrayList<>();
    final List<Integer> errorEvents = new ArrayList<>();
    final List<Integer> viewEvents = new ArrayList<>();

    /** Resolves a play page to the movie's address, or to nothing while `found` is false. */
    static class PageResolver extends BasePlayController {
        /**
         * Tests set this between plays to make the next onPlay resolve the page.
         */
        boolean found;

        @Override
        public void onPlay(DataSource dataSource) {
            // Resets the controller first. Then it either starts MOVIE or calls onReset with a new
            // bundle from BundleFactory.
            resetState();
            if (found) {
                DataSource playUrl = new DataSource(MOVIE);
                // The page's title is copied so that the controller cover still shows the episode
                // name for the resolved address.
                playUrl.setTitle(dataSource.getTitle());
                onStart(playUrl);
            } else {
                onReset(BundleFactory.create());
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public void destroy() {
        }
    }

    @Before
    public void setUp() {
        // the preferences and the decoder are process-wide: start each test from the defaults
        com.blankj.utilcode.util.SPUtils.getInstance().clear();
        unnamed.PlayerManager.setPlayerType(0);
        addMovie(MOVIE);
        // Any player that is given BROKEN as its source gets this IOException, which the
        // broken-stream and closing tests rely on.
        ShadowMediaPlayer.addException(toShadowSource(BROKEN), new IOException("no stream"));
    }

    @After
    public void tearDown() {
        // Clears the registered media infos and exceptions, which are static and would otherwise
        // carry over to the next test.
        ShadowMediaPlayer.resetStaticState();
    }

    static org.robolectric.shadows.util.DataSource toShadowSource(String url) {
        // Turns a URL into the key ShadowMediaPlayer uses for registered media and exceptions; the
        // same key is used to check which source a player was given.
        return org.robolectric.shadows.util.DataSource.toDataSource(url);
    }

    /** A one-minute movie that starts drawing as soon as it plays. */
    static void addMovie(String url) {
        // Duration 60000 ms and preparation delay 0, so preparing completes at once.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
        // Rendering start is reported 10 ms into playback, which is what lets the loading cover
        // hide.
        info.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(toShadowSource(url), info);
    }

    void start(int decoder) {
        // The decoder is configured before the fragment is built, so the fragment's player follows
        // the type passed in.
        PlayerConfig.init(RuntimeEnvironment.getApplication(), decoder);
        // setup() takes the activity through create, start and resume, so the fragment can be
        // added and its views laid out.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // The container needs an id for the fragment transaction to target.
        root.setId(View.generateViewId());
        activity.setContentView(root);
        fragment = new PlayerFragment();
        // commitNow attaches the fragment synchronously, so getVideoView and getReceiverGroup work
        // as soon as start returns.
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
        // Each callback only records its event code into one of the three lists.
        fragment.setEventListener(new PlayerFragment.PlayerListener() {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                playerEvents.add(eventCode);
            }

            @Override
            public void onPlayerEventWithView(BaseVideoView videoView, int eventCode, Bundle bundle) {
                viewEvents.add(eventCode);
            }

            @Override
            public void notifyErrorEvent(int eventCode, Bundle bundle) {
                errorEvents.add(eventCode);
            }
        });
        // Runs the tasks already posted to the main looper without moving its clock.
        idle(0);
    }

    static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs everything that falls due.
        // This drives both the shadow player's scripted offsets and the covers' delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    BaseVideoView video() {
        return fragment.getVideoView();
    }

    <T> T cover(String key) {
        // Unchecked cast to the type the caller expects; a wrong key or type shows up as a
        // ClassCastException where the test assigns the result.
        @SuppressWarnings("unchecked")
        T cover = (T) fragment.getReceiverGroup().getReceiver(key);
        return cover;
    }

    DataSource episode(String url) {
        DataSource dataSource = new DataSource(url);
        // The title is what the controller cover is expected to show at its top.
        dataSource.setTitle("Episode 1");
        return dataSource;
    }

    @Test
    public void dataSourcePlaysAndReportsItsEvents() {
        start(PlayerConfig.TYPE_EXO);
        fragment.playData(episode(MOVIE), 0);
        // 2500 ms covers preparing, the render start at 10 ms and at least 2 s of playback.
        idle(2500);

        assertEquals(SysMediaPlayer.STATE_STARTED, video().getState());
        assertTrue(video().player instanceof ExoMediaPlayer);
        // Checks that each code occurred at least once, in any order.
        assertTrue(playerEvents.containsAll(Arrays.asList(-99001, -99018, -99004, -99015, -99019)));
        // Playback position follows the looper clock, so 2500 ms of idling leaves the position at
        // 2000 ms or more.
        assertTrue(video().getCurrentPosition() >= 2000);
        ControllerCover controller = cover("controller_cover");
        assertEquals("Episode 1", controller.mTopTitle.getText().toString());
        LoadingCover loading = cover("loading_cover");
        // The loading cover is gone once rendering has started.
        assertEquals(View.GONE, loading.getView().getVisibility());
    }

    @Test
    public void playButtonPausesAndResumesAndTheSeekBarSeeks() {
        start(PlayerConfig.TYPE_EXO);
        fragment.playData(episode(MOVIE), 0);
        idle(1000);
        ControllerCover controller = cover("controller_cover");

        // The state icon toggles pause; idle(0) runs the posted state change before the
        // assertions.
        controller.mStateIcon.performClick();
        idle(0);
        assertEquals(SysMediaPlayer.STATE_PAUSED, video().getState());
        // The icon is selected while paused and cleared again on resume.
        assertTrue(controller.mStateIcon.isSelected());
        assertTrue(fragment.paused);

        controller.mStateIcon.performClick();
        idle(0);
        assertEquals(SysMediaPlayer.STATE_STARTED, video().getState());
        assertFalse(controller.mStateIcon.isSelected());

        // The seek bar's progress is compared with positions in milliseconds, so 30000 is the
        // middle of the 60000 ms movie. The seek happens on onStopTrackingTouch rather than
        // setProgress, so the test calls it directly.
        controller.mSeekBar.setProgress(30000);
        controller.seekBarListener.onStopTrackingTouch(controller.mSeekBar);
        idle(400);
        assertTrue(video().getCurrentPosition() >= 30000);
        assertTrue(playerEvents.contains(-99014));
    }

    @Test
    public void swipeAcrossTheVideoSeeks() {
        start(PlayerConfig.TYPE_EXO);
        fragment.playData(episode(MOVIE), 0);
        idle(1000);
        BaseVideoView view = video();
        // The swipe keeps to the vertical middle and moves right from 10% to 60% of the width, a
        // horizontal drag forward.
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() * 0.1f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, view.getWidth() * 0.3f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, view.getWidth() * 0.6f, y, 0));
        // While the finger is still down, the group value key_fast_forward_show is expected to be
        // true; after ACTION_UP it must be false.
        assertTrue(fragment.getReceiverGroup().getGroupValue().getBoolean("key_fast_forward_show"));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, view.getWidth() * 0.6f, y, 0));
        idle(100);

        assertFalse(fragment.getReceiverGroup().getGroupValue().getBoolean("key_fast_forward_show"));
        assertTrue(playerEvents.contains(-99014));
        // The drag across half the width is expected to bring playback to at least 30000 ms.
        assertTrue(video().getCurrentPosition() >= 30000);
    }

    @Test
    public void menuOptionsChangeThePlayer() {
        start(PlayerConfig.TYPE_EXO);
        fragment.playData(episode(MOVIE), 0);
        idle(1000);
        ControllerCover controller = cover("controller_cover");
        MenuCover menu = cover("menu_cover");

        // Opens the menu cover through the controller's menu button; idle(500) lets the panel show
        // before its visibility is checked.
        controller.getView().findViewById(R.id.cover_player_controller_text_view_menu).performClick();
        idle(500);
        assertEquals(View.VISIBLE, menu.getView().getVisibility());

        // One click on the right arrow is expected to take the speed to 1.25 from the defaults
        // restored in setUp.
        menu.mSpeedOptionLayout.findViewById(R.id.item_settings_option_right_iv).performClick();
        assertEquals(1.25f, video().player.speed, 0f);

        menu.mSkipTimeOptionLayout.findViewById(R.id.item_settings_option_right_iv).performClick();
        // The skip time is stored in preferences in milliseconds, and one step right from the
        // default is expected to give 5000.
        assertEquals(5000L, PreferenceUtils.getLong("sp_key_skip_time", 0L));
        assertTrue(viewEvents.contains(-117));

        // The second aspect-ratio entry is expected to be 16:9; the surface view's laid-out width
        // over height must then be within 0.02 of 16/9.
        menu.mAspectRatioRv.getChildAt(1).performClick();
        idle(100);
        assertEquals(AspectRatio.AspectRatio_16_9, video().render.aspectRatio);
        View picture = video().render.surfaceView;
        assertEquals(16f / 9f, (float) picture.getWidth() / picture.getHeight(), 0.02f);

        // The position is read before the decoder switch, to check that playback carries on from
        // there rather than from zero.
        int position = video().getCurrentPosition();
        // Decoder entries are indexed by the PlayerConfig type constants, so child TYPE_IJK is the
        // IJK entry.
        menu.mDecodersRv.getChildAt(PlayerConfig.TYPE_IJK).performClick();
        idle(500);
        assertTrue(video().player instanceof IjkPlayer);
        assertEquals(SysMediaPlayer.STATE_STARTED, video().getState());
        assertTrue(video().getCurrentPosition() >= position);
    }

    @Test
    public void unresolvedAddressShowsTheErrorCoverAndRetryPlays() {
        start(PlayerConfig.TYPE_EXO);
        PageResolver resolver = new PageResolver();
        // With a data provider set, the page address goes to the resolver instead of straight to
        // the player.
        fragment.setDataProvider(resolver);
        fragment.playData(episode(PAGE), 0);
        // Checked before any idling, so this code must be sent synchronously by playData.
        assertTrue(playerEvents.contains(-99050));
        idle(3100);

        ErrorCover error = cover("error_cover");
        assertTrue(errorEvents.contains(-88000));
        assertEquals(View.VISIBLE, error.getView().getVisibility());
        // With no stream failure, the row of other decoders stays hidden and only retry is
        // offered.
        assertEquals(View.GONE, error.mRetryOtherLayout.getVisibility());

        resolver.found = true;
        // Retry replays the same page through the resolver, which now resolves it.
        error.mRetry.performClick();
        idle(1000);
        assertEquals(View.GONE, error.getView().getVisibility());
        assertEquals(SysMediaPlayer.STATE_STARTED, video().getState());
        // Confirms that the underlying MediaPlayer was given MOVIE, the resolved address, rather
        // than PAGE.
        assertEquals(toShadowSource(MOVIE), shadowOf(video().player.mediaPlayer).getDataSource());
    }

    @Test
    public void brokenStreamOffersTheOtherDecoders() {
        start(PlayerConfig.TYPE_EXO);
        fragment.playData(episode(BROKEN), 0);
        idle(3100);
        ErrorCover error = cover("error_cover");
        assertTrue(errorEvents.contains(-88011));
        // Unlike the unresolved page, a broken stream shows the row of other decoders.
        assertEquals(View.VISIBLE, error.mRetryOtherLayout.getVisibility());
        TextView system = error.mRetryOthers.get(0);
        // While on Exo, the first alternative offered is the system decoder, labelled 系统硬解.
        assertEquals("系统硬解", system.getText().toString());

        // Clearing the static state drops BROKEN's exception, and addMovie then makes the same URL
        // play, so the retry on the system decoder can succeed.
        ShadowMediaPlayer.resetStaticState();
        addMovie(BROKEN);
        system.performClick();
        idle(1000);
        // Compares the exact class, so a subclass of SysMediaPlayer would not pass.
        assertEquals(SysMediaPlayer.class, video().player.getClass());
        assertEquals(SysMediaPlayer.STATE_STARTED, video().getState());
    }

    @Test
    public void closingThePlayerWhileTheErrorOrTheMenuIsPendingIsQuiet() {
        start(PlayerConfig.TYPE_EXO);
        fragment.playData(episode(BROKEN), 0);
        idle(100);
        // The fragment is removed 100 ms into the broken play, while its error is still pending;
        // the 3100 ms of idling that follows must not throw.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        idle(3100);

        // A fresh activity and fragment. The menu panel is opened and then closed, and the
        // fragment is removed before the closing has settled.
        start(PlayerConfig.TYPE_EXO);
        fragment.playData(episode(MOVIE), 0);
        idle(1000);
        MenuCover menu = cover("menu_cover");
        menu.togglePanel();
        idle(500);
        menu.togglePanel();
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // There are no assertions: the test passes when no delayed task fails after either
        // removal.
        idle(500);
    }

    @Test
    public void unknownErrorOnTheSystemDecoderSwitchesToExo() {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
        // An unknown error is scheduled 500 ms into playback, within the 1000 ms idled below.
        info.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(toShadowSource(GLITCH), info);
        // Starts on the system decoder so that the move to Exo can be seen.
        start(PlayerConfig.TYPE_SYSTEM);
        fragment.playData(episode(GLITCH), 0);
        idle(1000);
        assertTrue(errorEvents.contains(-88012));
        // After the unknown error, the video view is expected to hold an Exo player.
        assertTrue(video().player instanceof ExoMediaPlayer);
    }
}
