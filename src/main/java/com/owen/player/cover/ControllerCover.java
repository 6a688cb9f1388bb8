/*
 * Drives the player's on-screen controls: fading top and bottom bars, a seek bar plus a thin
 * bottom progress bar, a clock, lock and speed toggles, and a pause panel that can host an ad.
 * Progress arrives through onProgressUpdate and onCall and is pushed to both bars by
 * updateProgress, while user seeks are debounced into seekRunnable. Shared flags live in a data
 * store watched by dataObserver, and a main-looper handler runs the delayed hides and the minute
 * clock. Views are bound in onViewCreated before the observer, handler or ad callbacks touch them,
 * and onDestroy stops those sources before unbinding.
 */
package com.owen.player.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kk.taurus.playerbase.player.SysMediaPlayer;
import com.owen.player.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.BaseCover;
import unnamed.BundleFactory;
import unnamed.CoverEventListener;
import unnamed.DataBus;
import unnamed.DataSource;
import unnamed.OnProgressUpdateListener;
import unnamed.LogUtils;
import unnamed.NativeExpressAdHelper;
import unnamed.PreferenceUtils;
import unnamed.DateUtils;

public class ControllerCover extends BaseCover implements OnProgressUpdateListener, CoverEventListener {
    @BindView(R.id.cover_player_controller_text_view_episode)
    public TextView mEpisodeBtn;
    @BindView(R.id.cover_player_controller_text_view_curr_time)
    public TextView mCurrTime;
    @BindView(R.id.cover_player_controller_text_view_total_time)
    public TextView mTotalTime;
    @BindView(R.id.cover_player_controller_seek_bar)
    public SeekBar mSeekBar;
    @BindView(R.id.cover_player_controller_image_view_lock_screen)
    public ImageView mLockScreenIv;
    @BindView(R.id.cover_player_controller_text_view_hint)
    public View mTitleHintTv;
    @BindView(R.id.cover_player_controller_top_container)
    public View mTopContainer;
    @BindView(R.id.cover_player_controller_text_view_video_title)
    public TextView mTopTitle;
    @BindView(R.id.cover_player_controller_text_view_video_subtitle)
    public TextView mTopSubtitle;
    @BindView(R.id.cover_player_controller_text_view_video_subtime)
    public TextView mTopSubtime;
    @BindView(R.id.cover_bottom_seek_bar)
    public SeekBar mBottomSeekBar;
    @BindView(R.id.cover_player_controller_bottom_container)
    public View mBottomContainer;
    @BindView(R.id.cover_player_controller_ad3_layout)
    public ViewGroup mContainerView;
    @BindView(R.id.cover_player_controller_ad3_hint_tv)
    public View mAd3HintTv;
    @BindView(R.id.cover_player_controller_ad3_close_iv)
    public ImageView mAd3CloseView;
    @BindView(R.id.cover_player_controller_ad3_view_layout)
    public ViewGroup mAd3ViewLayout;
    @BindView(R.id.cover_player_controller_image_view_back_icon)
    public ImageView mBackIcon;
    @BindView(R.id.cover_player_controller_image_view_play_state)
    public ImageView mStateIcon;
    @BindView(R.id.cover_player_controller_image_view_play_state2)
    public ImageView mStateIcon2;
    @BindView(R.id.cover_player_controller_image_view_speed)
    public ImageView m2TimesSpeedIv;
    public static final String TAG = "ControllerCover";
    /**
     * Message codes for handler: 101 hides the bars after a delay, 102 hides the lock-mode icons
     * and the thin bar, and 103 refreshes the clock.
     */
    public final int MSG_HIDE_CONTROLS = 101;
    public final int MSG_HIDE_LOCK = 102;
    public final int MSG_UPDATE_TIME = 103;
    /**
     * Last position chosen on the seek bar. -1 means none yet, and seekRunnable does nothing while
     * the value is negative.
     */
    public int seekPosition = -1;

    /**
     * Format hint passed to DateUtils for both time labels. Null forces onProgressUpdate to
     * rebuild it from the next duration.
     */
    public String durationText;
    /**
     * Buffered share of the media as a percentage, turned into secondary progress on both seek
     * bars.
     */
    public int bufferPercent;
    /**
     * While false, onProgressUpdate ignores the player's progress so a pending user seek is not
     * overwritten. startSeek clears it, and events -99014/-99015 or the timer_update_enable key
     * set it again.
     */
    public boolean timerUpdateEnabled = true;
    public ObjectAnimator bottomAnimator;

    public ObjectAnimator topAnimator;
    /**
     * Copied from the controller_top_enable key. When false, animateTopBar only hides the top bar.
     */
    public boolean topEnabled;

    public boolean landscape;
    /**
     * Preference that keeps the thin bottom bar visible whatever visibility
     * setBottomSeekBarVisible is asked for.
     */
    public boolean showBottomBar;
    /**
     * Screen-lock state. While set, showing controls brings up only the lock icon and the thin
     * bar, and isControlsShown checks the lock icon instead of the bottom bar.
     */
    public boolean locked;
    public Unbinder unbinder;
    /**
     * Captured after attach. setControlsVisible changes the lock and speed icons only when this is
     * true.
     */
    public boolean inTouchMode;
    public NativeExpressAdHelper adHelper;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Runs on the main looper so its messages can update views directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_CONTROLS:
                    LogUtils.d(getName(), "msg_delay_hidden...");
                    setControlsVisible(false);
                    break;
                case MSG_HIDE_LOCK:
                    setBottomSeekBarVisible(false);
                    mLockScreenIv.setVisibility(View.GONE);
                    m2TimesSpeedIv.setVisibility(View.GONE);
                    break;
                case MSG_UPDATE_TIME:
                    // Refreshes both clock labels and reschedules itself every 60 seconds, so the
                    // one message sent in onViewCreated keeps the clock running until onDestroy
                    // removes it.
                    long now = System.currentTimeMillis();
                    String timeStr = timeFormat.format(now);
                    mTopSubtitle.setText(timeStr);
                    mTopSubtime.setText(timeStr);
                    // 更新时间
                    sendEmptyMessageDelayed(MSG_UPDATE_TIME, 60000);
                    // The second label shows only on the hour: with HH:mm, 14:00 ends with :00 and
                    // shows it, while 14:01 hides it.
                    if (timeStr.endsWith(":00")) {
                        mTopSubtime.setVisibility(View.VISIBLE);
                    } else {
                        mTopSubtime.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    /**
     * Cleared while the complete_show key is true, so single taps cannot toggle the controls.
     */
    public boolean tapEnabled = true;

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return View.inflate(context, R.layout.player_layout_controller_cover, null);
    }

    @Override
    public int getLayer() {
        return levelLow(1);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // Resets the buffer and duration text and zeroes both bars before showing the new
            // source, with the thin bar shown only outside landscape. The source is stored under
            // data_source so onAttach can restore the title later.
            case -99001:
                bufferPercent = 0;
                durationText = null;
                updateProgress(0, 0);
                setBottomSeekBarVisible(!getDataStore().getBoolean("isLandscape"));
                DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
                getDataStore().put("data_source", dataSource);
                updateTitle(dataSource);
                break;
            case -99018:
                if (bundle != null) {
                    int code = bundle.getInt("int_arg1");
                    int requestId = bundle.getInt("int_arg2");
                }
                break;
            case -99017:
                int code = bundle.getInt("int_arg1");
                int requestId = bundle.getInt("int_arg2");
                int width = bundle.getInt("int_arg3");
                int height = bundle.getInt("int_arg4");
                break;
            case -99015:
            case -99014:
                // Turns progress updates back on after startSeek turned them off.
                timerUpdateEnabled = true;
                break;
            case -99031:
                int state = bundle.getInt("int_data");
                // When paused the panel is shown without loading an ad and the controls are
                // toggled. When started the panel is hidden. Other states are ignored.
                if (state == SysMediaPlayer.STATE_PAUSED) {
                    showPauseAd(false);
                    toggleControls();
                } else if (state == SysMediaPlayer.STATE_STARTED) {
                    hidePauseAd();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Animators, the data observer, the pending seek and all handler messages are stopped
        // before unbinding, because each of them could otherwise reach views after the cover is
        // gone.
        cancelTopAnimator();
        cancelBottomAnimator();
        getDataStore().unregister(dataObserver);
        cancelHide();
        handler.removeCallbacks(seekRunnable);
        handler.removeMessages(MSG_HIDE_CONTROLS);
        handler.removeMessages(MSG_HIDE_LOCK);
        handler.removeMessages(MSG_UPDATE_TIME);
        unbinder.unbind();
        // Ad teardown is wrapped so that a failure there is only logged and does not interrupt
        // destruction.
        try {
            if (adHelper != null) {
                adHelper.destroyCurrentAd();
            }
        } catch (Exception e) {
            Log.e(TAG, "clearAdContainer", e);
        }
    }

    private void cancelBottomAnimator() {
        // Listeners are dropped after cancel so that a replaced animator cannot change visibility
        // afterwards.
        if (bottomAnimator != null) {
            bottomAnimator.cancel();
            bottomAnimator.removeAllListeners();
            bottomAnimator.removeAllUpdateListeners();
        }
    }

    private void cancelTopAnimator() {
        if (topAnimator != null) {
            topAnimator.cancel();
            topAnimator.removeAllListeners();
            topAnimator.removeAllUpdateListeners();
        }
    }

    @Override
    public void onPlayEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {
        // A double tap behaves like a tap on the main play-state icon.
        onViewClick(mStateIcon);
    }

    @Override
    public void onDown(MotionEvent e) {
    }

    @Override
    public void onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
        if (!tapEnabled) {
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onSingleTapConfirmed(MotionEvent e) {
        // Single taps are ignored while the completion view is shown.
        if (!tapEnabled) {
            return;
        }
        toggleControls();
    }

    @Override
    public void onVisibilityChanged() {

    }

    @Override
    public void onAttach() {
        super.onAttach();
        updateTitle((DataSource) getDataStore().get("data_source"));
        // The top bar stays off unless the store enables it, and when it is off it is hidden at
        // once.
        topEnabled = getDataStore().getBoolean("controller_top_enable", false);
        if (!topEnabled) {
            animateTopBar(false);
        }
        // Touch mode is read in a posted runnable, on a later main-thread pass, rather than
        // immediately in onAttach.
        mBottomContainer.post(new Runnable() {
            @Override
            public void run() {
                inTouchMode = mBottomContainer.isInTouchMode();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching hides both bars without animation and drops any pending auto-hide.
        mTopContainer.setVisibility(View.GONE);
        mBottomContainer.setVisibility(View.GONE);
        cancelHide();
    }

    private void toggleControls() {
        if (isControlsShown()) {
            setControlsVisible(false);
        } else {
            setControlsVisible(true);
        }
    }

    private boolean isControlsShown() {
        // When locked, the lock icon stands for the controls, since the bars are not shown in that
        // mode.
        return locked ? mLockScreenIv.getVisibility() == View.VISIBLE : mBottomContainer.getVisibility() == View.VISIBLE;
    }

    private void hidePauseAd() {
        // Deselecting the state icon tells onViewClick that playback is no longer paused.
        mStateIcon.setSelected(false);
        mAd3ViewLayout.setVisibility(View.GONE);
        closeAd();
    }

    /**
     * Selecting the state icon marks playback as paused. The panel is shown either way, and an ad
     * is requested only when loadAd is true, with any failure logged.
     */
    private void showPauseAd(boolean loadAd) {
        mStateIcon.setSelected(true);
        mAd3ViewLayout.setVisibility(View.VISIBLE);
        if (loadAd) {
            try {
                adHelper.showAd(mContainerView);
            } catch (Exception e) {
                Log.e(TAG, "createVideoPauseAdContainer", e);
            }
        }
    }

    private void closeAd() {
        // Hides the ad hint and close button, destroys the current ad and clears
        // key_pause_ad_show. Errors are only logged.
        try {
            mAd3HintTv.setVisibility(View.GONE);
            mAd3CloseView.setVisibility(View.GONE);
            if (adHelper != null) {
                adHelper.destroyCurrentAd();
            }
            getDataStore().putBoolean("key_pause_ad_show", false);
        } catch (Exception e) {
            Log.e(TAG, "closeVideoPauseAdContainer", e);
        }
    }

    private void cancelHide() {
        handler.removeMessages(MSG_HIDE_CONTROLS);
    }

    /**
     * Restarts the five-second auto-hide, so repeated shows push the hide back instead of stacking
     * messages.
     */
    private void scheduleHide() {
        cancelHide();
        handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000);
    }

    /**
     * Sends the last chosen position to the player as int_data. It runs 300 ms after the user lets
     * go, through startSeek.
     */
    public Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (seekPosition < 0) {
                return;
            }
            Bundle bundle = BundleFactory.create();
            bundle.putInt("int_data", seekPosition);
            seekTo(bundle);
        }
    };

    /**
     * Each call replaces the pending seek, so only the final position within 300 ms is sent.
     * Progress updates stay off so the bar does not jump back in the meantime.
     */
    private void startSeek(int progress) {
        timerUpdateEnabled = false;
        seekPosition = progress;
        handler.removeCallbacks(seekRunnable);
        handler.postDelayed(seekRunnable, 300);
    }

    /**
     * Fades the bottom bar over 300 ms. Showing goes from alpha 0 to 1 and makes the bar visible
     * at the start; hiding goes from 1 to 0 and sets it GONE at the end.
     */
    private void animateBottomBar(final boolean show) {
        mBottomContainer.clearAnimation();
        // The previous animator is cancelled first so that only the newest direction decides the
        // final visibility.
        cancelBottomAnimator();
        bottomAnimator = ObjectAnimator.ofFloat(mBottomContainer, "alpha", show ? 0f : 1f, show ? 1f : 0f).setDuration(300);
        bottomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    mBottomContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (show) {
                    mBottomContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        bottomAnimator.start();
        // The thin bar takes over when the bottom bar hides outside landscape. It also stays on
        // whenever showBottomBar is set.
        setBottomSeekBarVisible(!show && !landscape);
    }

    private void setBottomSeekBarVisible(boolean visible) {
        mBottomSeekBar.setVisibility((visible || showBottomBar) ? View.VISIBLE : View.GONE);
    }

    private void updateBottomSeekBar(int position, int duration) {
        mBottomSeekBar.setMax(duration);
        mBottomSeekBar.setProgress(position);
        // Secondary progress is the buffered part scaled to the duration: 40 percent of 120000
        // gives 48000.
        mBottomSeekBar.setSecondaryProgress(((int)(bufferPercent * 1.0f / 100 * duration )));
    }

    private void setControlsVisible(boolean show) {
        // The lock and speed icons appear only in landscape, and they follow this call only in
        // touch mode.
        if (inTouchMode) {
            m2TimesSpeedIv.setVisibility(landscape && show ? View.VISIBLE : View.GONE);
            mLockScreenIv.setVisibility(landscape && show ?  View.VISIBLE : View.GONE);
        }
        // In lock mode only the icons and the thin bar come up, and MSG_HIDE_LOCK hides them after
        // five seconds. The bars are not animated and no auto-hide is scheduled.
        if (show && locked) {
            handler.removeMessages(MSG_HIDE_LOCK);
            handler.sendEmptyMessageDelayed(MSG_HIDE_LOCK, 5000);
            setBottomSeekBarVisible(true);
            return;
        }
        // Showing schedules the auto-hide, and hiding cancels it so a later message cannot hide
        // the bars again.
        if (show) {
            scheduleHide();
        } else {
            cancelHide();
        }
        animateTopBar(show);
        animateBottomBar(show);
    }

    private void updateCurrentTime(int position) {
        // Both time labels use the same durationText format, so position and duration render with
        // matching fields.
        mCurrTime.setText(DateUtils.format(durationText, position));
    }

    private void updateTotalTime(int duration) {
        mTotalTime.setText(DateUtils.format(durationText, duration));
    }

    private void setTapEnabled(boolean enabled) {
        tapEnabled = enabled;
    }

    private void setSecondaryProgress(int progress) {
        mSeekBar.setSecondaryProgress(progress);
    }

    private void updateSeekBars(int position, int duration) {
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(position);
        setSecondaryProgress((int) (bufferPercent * 1.0f / 100 * duration));
    }

    public DataBus.DataObserver dataObserver = new DataBus.DataObserver() {
        @Override
        public void onDataChanged(String key, Object data) {
            // Each value is cast to Boolean or DataSource, so these keys must carry non-null
            // values of those types. When the completion view shows, the controls are hidden and
            // single taps are disabled; when it goes away, taps work again.
            if (key.equals("complete_show")) {
                boolean shown = (Boolean) data;
                if (shown) {
                    setControlsVisible(false);
                }
                setTapEnabled(!shown);
            } else if (key.equals("controller_top_enable")) {
                topEnabled = (Boolean) data;
                if (!topEnabled) {
                    animateTopBar(false);
                }
            } else if (key.equals("isLandscape")) {
                // Episode and hint views show in landscape. The thin bar shows only when neither
                // the data nor the stored flag is landscape, and leaving landscape also hides the
                // lock and speed icons.
                landscape = getDataStore().getBoolean("isLandscape");
                Boolean show = (Boolean) data;
                mEpisodeBtn.setVisibility(show ? View.VISIBLE : View.GONE);
                mTitleHintTv.setVisibility(show ? View.VISIBLE : View.GONE);
                setBottomSeekBarVisible((!show && !landscape));
                if (!landscape) {
                    mLockScreenIv.setVisibility(View.GONE);
                    m2TimesSpeedIv.setVisibility(View.GONE);
                }
            } else if (key.equals("timer_update_enable")) {
                timerUpdateEnabled = (Boolean) data;
            } else if (key.equals("data_source")) {
                DataSource dataSource = (DataSource) data;
                updateTitle(dataSource);
            } else if (key.equals("key_fast_forward_show")) {
                // In landscape the thin bar follows whether the fast-forward view is shown.
                if (landscape) {
                    setBottomSeekBarVisible(((Boolean) data));
                }
            } else if (key.equals("sp_key_show_bottom_bar")) {
                // The preference is stored, and applied straight away only in landscape. Elsewhere
                // it takes effect on the next setBottomSeekBarVisible call.
                showBottomBar = (Boolean) data;
                if (landscape) {
                    setBottomSeekBarVisible(showBottomBar);
                }
            }
        }

        @Override
        public String[] getKeys() {
            return new String[]{
                    "complete_show",
                    "timer_update_enable",
                    "data_source",
                    "isLandscape",
                    "controller_top_enable",
                    "key_fast_forward_show",
                    "sp_key_show_bottom_bar",
            };
        }
    };

    private void updateTitle(DataSource dataSource) {
        // Prefers the title and falls back to the name. The current text is left as it is when
        // both are empty or the source is null.
        if (dataSource != null) {
            String title = dataSource.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitleText(title);
            } else {
                String videoPath = dataSource.getName();
                if (!TextUtils.isEmpty(videoPath)) {
                    setTitleText(videoPath);
                }
            }
        }
    }

    private void setTitleText(String text) {
        mTopTitle.setText(text);
    }

    private void animateTopBar(final boolean show) {
        // With the top bar disabled, any request just hides it, so it never fades in.
        if (topEnabled) {
            mTopContainer.clearAnimation();
            cancelTopAnimator();
            topAnimator = ObjectAnimator.ofFloat(mTopContainer, "alpha", show ? 0f : 1f, show ? 1f : 0f).setDuration(300);
            topAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!show) {
                        mTopContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (show) {
                        mTopContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
            topAnimator.start();
        } else {
            mTopContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public Bundle onCall(int methodCode, Bundle bundle) {
        switch (methodCode) {
            // Position and duration are applied without the timerUpdateEnabled check and reuse the
            // existing durationText and bufferPercent.
            case -201:
                if (bundle != null) {
                    int position = bundle.getInt("int_arg1");
                    int duration = bundle.getInt("int_arg2");
                    updateProgress(position, duration);
                }
                break;
            case -202:
                // Acts like a tap on the second play-state icon.
                onViewClick(mStateIcon2);
                break;
            case -204:
                closeAd();
                break;
        }
        // No call returns a result.
        return null;
    }

    @Override
    public void onProgressUpdate(int position, int duration, int percent) {
        // Ignored while a user seek is pending.
        if (!timerUpdateEnabled) {
            return;
        }
        // The check runs before updateProgress sets the new max, so it compares against the
        // previous duration. The format is rebuilt only when the duration changed or the text was
        // reset.
        if (durationText == null || duration != mSeekBar.getMax()) {
            durationText = DateUtils.duration(duration);
        }
        bufferPercent = percent;
        updateProgress(position, duration);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Binding comes first because the seek bar listener, the observer and the clock message
        // all reach views.
        unbinder = ButterKnife.bind(this, getView());
        mSeekBar.setOnSeekBarChangeListener(seekBarListener);
        // timer_update_enable is set before the observer is registered, so progress updates start
        // enabled.
        getDataStore().putBoolean("timer_update_enable", true);
        getDataStore().register(dataObserver);
        // The thin bar preference comes from saved preferences rather than from the data store.
        showBottomBar = PreferenceUtils.getBoolean("sp_key_show_bottom_bar", false);
        handler.sendEmptyMessage(MSG_UPDATE_TIME);
        adHelper = new NativeExpressAdHelper(1, "YOUR_PAUSE_AD_POS_ID");
        adHelper.setListener(new NativeExpressAdHelper.AdCallback() {
            @Override
            public void onRenderSuccess(View view) {
                // A rendered ad reveals its hint and close button and records key_pause_ad_show in
                // the store.
                mAd3HintTv.setVisibility(View.VISIBLE);
                mAd3CloseView.setVisibility(View.VISIBLE);
                getDataStore().putBoolean("key_pause_ad_show", true);
            }

            @Override
            public void onFail() {

            }
        });
    }

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the labels here. The seek itself is sent when tracking stops.
            if (fromUser) {
                updateProgress(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            startSeek(seekBar.getProgress());
        }
    };

    private void updateProgress(int position, int duration) {
        // Updates the main and thin seek bars and both time labels from one position and duration.
        updateSeekBars(position, duration);
        updateBottomSeekBar(position, duration);
        updateCurrentTime(position);
        updateTotalTime(duration);
    }

    /**
     * Handles taps on the listed views by id. Back, episode and next only send commands, while
     * menu hides the controls and sends -203 to menu_cover.
     */
    @OnClick({R.id.cover_player_controller_image_view_back_icon, R.id.cover_player_controller_image_view_play_state, R.id.cover_player_controller_image_view_play_state2,
            R.id.cover_player_controller_text_view_menu, R.id.cover_player_controller_text_view_episode,
            R.id.cover_player_controller_image_view_lock_screen, R.id.cover_player_controller_image_view_speed,
            R.id.cover_player_controller_image_view_play_next, R.id.cover_player_controller_ad3_close_iv})
    public void onViewClick(View view) {
        if (view.getId() == R.id.cover_player_controller_image_view_back_icon) {
            sendCommand(-100, null);
        } else if (view.getId() == R.id.cover_player_controller_image_view_play_state || view.getId() == R.id.cover_player_controller_image_view_play_state2) {
            // Selected means paused (the pause panel shows), so a tap resumes; otherwise it
            // pauses, and pausing selects the icon through showPauseAd(true) and loads an ad.
            if (mStateIcon.isSelected()) {
                play(null);
            } else {
                pause(null);
                showPauseAd(true);
                setControlsVisible(true);
            }
        } else if (view.getId() == R.id.cover_player_controller_text_view_menu) {
            setControlsVisible(false);
            sendNamedCommand("menu_cover", -203, null);
        } else if (view.getId() == R.id.cover_player_controller_text_view_episode) {
            sendCommand(-113, null);
        } else if (view.getId() == R.id.cover_player_controller_image_view_play_next) {
            sendCommand(-116, null);
        } else if (view.getId() == R.id.cover_player_controller_image_view_lock_screen) {
            // The stored flag holds the old lock state. When locking from unlocked,
            // setControlsVisible(false) hides the bars; then, with locked now true,
            // setControlsVisible(landscape) in landscape brings up only the lock icon and the thin
            // bar.
            boolean locked = getDataStore().getBoolean("key_is_lock_screen", false);
            setControlsVisible(locked);
            this.locked = !locked;
            getDataStore().putBoolean("key_is_lock_screen", this.locked);
            mLockScreenIv.setImageResource(this.locked ? R.mipmap.player_icon_lock_screen2 : R.mipmap.player_icon_unlock_screen2);
            setControlsVisible(landscape);
        } else if (view.getId() == R.id.cover_player_controller_image_view_speed) {
            // Flips the stored speed flag and swaps the icon. The playback speed itself is not
            // changed here.
            boolean is2Sped = !getDataStore().getBoolean("key_is_2times_sped", false);
            getDataStore().putBoolean("key_is_2times_sped", is2Sped);
            m2TimesSpeedIv.setImageResource(is2Sped ? R.mipmap.player_icon_2times : R.mipmap.player_icon_1times);
        } else if (view.getId() == R.id.cover_player_controller_ad3_close_iv) {
            closeAd();
        }
    }
}
