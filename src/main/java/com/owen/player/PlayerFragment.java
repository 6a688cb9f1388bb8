/*
 * Hosts a video player view in a fragment and passes its events on to one listener. onCreateView
 * builds or reuses the player view, and after a failed inflation it retries with the next decoder.
 * onViewCreated then attaches a receiver group, the event handler and this fragment's listeners to
 * it, once. The event handler applies render, decoder, speed and aspect ratio changes from event
 * bundles before forwarding each event, and the lifecycle callbacks pause, stop or resume
 * playback. The play methods remember the last data source so that a decoder switch can restart it
 * at the saved position.
 */
package com.owen.player;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.kk.taurus.playerbase.player.SysMediaPlayer;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.owen.player.cover.MenuCover;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.AspectRatio;
import unnamed.Cover;
import unnamed.DataProvider;
import unnamed.DataSource;
import unnamed.DecoderManager;
import unnamed.EventHandler;
import unnamed.OnErrorEventListener;
import unnamed.OnPlayerEventListener;
import unnamed.PlayerConfig;
import unnamed.PreferenceUtils;
import unnamed.ReceiverGroup;
import unnamed.ReceiverGroupFactory;

public class PlayerFragment extends Fragment implements
        OnPlayerEventListener,
        OnErrorEventListener {
    /**
     * Kept across view recreation: onCreateView reuses it instead of inflating again, so playback
     * state survives.
     */
    public BaseVideoView videoView;
    public ReceiverGroup receiverGroup;
    public PlayerListener listener;
    public DataProvider dataProvider;

    /**
     * Set after the first onViewCreated so that the receiver group and listeners are attached only
     * once.
     */
    public boolean initialized;
    /**
     * Read by onResume and resumeIfNotPaused, which skip resuming while it is true.
     */
    public boolean paused;
    /**
     * Last source passed to a play method, reused when a decoder switch restarts playback.
     */
    public DataSource dataSource;


    /** 解码器重试次数，最多3次 */
    public int decoderRetryCount;

    /** 当前视频高宽比例 */
    public int aspectRatioIndex = 0;


    /**
     * Handles requests and events coming from the receivers attached to the video view.
     */
    public EventHandler eventHandler = new EventHandler() {
        @Override
        public void handleRequest(BaseVideoView playerView, Bundle extra) {
            // Drops requests once the hosting activity is finishing or gone, so none reach a dead
            // screen.
            if (ActivityUtils.isActivityAlive(getActivity())) {
                super.handleRequest(playerView, extra);
            }
        }

        @Override
        public void handleEvent(BaseVideoView playerView, int eventCode, Bundle bundle) {
            // The base handling runs first; the codes below only add work on top of it.
            super.handleEvent(playerView, eventCode, bundle);
            switch (eventCode) {
                case -121:
                    if (bundle != null) {
                        int renderType = bundle.getInt("sp_key_render_index");
                        // The index comes from the same key that onCreateView reads from
                        // preferences for the initial render type.
                        videoView.setRenderType(renderType);

                        ToastUtils.showShort(R.string.player_setting_switch_render_success);
                    }
                    break;
                case -112:
                    if (bundle != null) {
                        int decoderPlanId = bundle.getInt("switch_decoder");
                        String defaultMsg = getString(R.string.player_setting_switch_decoder_success);
                        String message = bundle.getString("switch_decoder_msg", defaultMsg);
                        try {
                            // The position is read before the switch so that playback can restart
                            // where it was.
                            int currentPosition = videoView.getCurrentPosition();
                            boolean isSuccess = videoView.switchDecoder(decoderPlanId);
                            if (isSuccess) {
                                // The bundle's own message is shown if present, otherwise the
                                // default success text.
                                ToastUtils.showShort(message);
                                //切换解码器后，从当前位置重新播放
                                playData(dataSource, currentPosition);
                            }
                        } catch (Exception e) {
                            // Any exception from reading the position, switching or restarting
                            // ends up here, and the decoder stays as it was.
                            ToastUtils.showShort(R.string.player_setting_switch_decoder_failure);
                        }
                    }
                    break;
                case -115:
                    if (bundle != null) {
                        float speed = bundle.getFloat("switch_speed");
                        videoView.setSpeed(speed);
                    }
                    break;
                case -118:
                    // 1s 后提示恢复比例
                    videoView.setAspectRatio(AspectRatio.AspectRatio_ORIGIN);
                    // The index is read when the runnable fires, so a ratio chosen during the
                    // delay is the one restored.
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoView.setAspectRatio(MenuCover.ASPECT_RATIOS[aspectRatioIndex]);
                            ToastUtils.showShort(R.string.player_setting_show_original_ration);
                        }
                    }, 1000);
                    break;
                case -114:
                    if (bundle != null) {
                        // Stored so that the delayed restore above uses the latest choice; it must
                        // be a valid index into MenuCover.ASPECT_RATIOS.
                        aspectRatioIndex = bundle.getInt("switch_aspect_ratio");
                        videoView.setAspectRatio(MenuCover.ASPECT_RATIOS[aspectRatioIndex]);
                    }
                    break;
                    
                case -66001: // 标记已暂停，恢复时不自动续播
                    paused = true;
                    break;
            }

            // Every event, handled above or not, is forwarded with its view.
            if (listener != null) {
                listener.onPlayerEventWithView(playerView, eventCode, bundle);
            }
        }
    };

    /***
     * 创建播放内核视图
     */
    private BaseVideoView createVideoView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {

        try {
            // On a retry the decoder advances by one and wraps: with decoder d the next is (d + 1)
            // % PlayerConfig.TYPE_COUNT, so the last one goes back to 0.
            if (decoderRetryCount > 0) {
                // 重试时，轮询使用所有解码器
                DecoderManager.setDecoder((DecoderManager.getDecoder() + 1) % PlayerConfig.TYPE_COUNT);
            }

            return (BaseVideoView) inflater.inflate(R.layout.player_fragment, container, false);
        } catch (Exception e) {
            // The count starts at 0, so there are three attempts in all: the first, and retries at
            // counts 1 and 2. At count 3 the chain unwinds and every level returns null.
            decoderRetryCount++;
            Log.e("PlayerFragment", "init decoder instance failure!", e);
            if (decoderRetryCount < 3) {// 重试最多3次
                return createVideoView(inflater, container);
            }
        }
        return null;
    }

    private void setupPlayer(View view) {
        // The receiver group is created even when no video view exists, so callers that use it do
        // not depend on the view.
        receiverGroup = ReceiverGroupFactory.getInstance().createReceiverGroup(getSafeContext());

        // The flag goes into the group's shared values, where every receiver in the group can read
        // it.
        receiverGroup.getGroupValue().putBoolean("controller_top_enable", true);

        if (videoView != null) {
            videoView.setReceiverGroup(receiverGroup);
            videoView.setEventHandler(eventHandler);
            videoView.setOnPlayerEventListener(this);
            videoView.setOnErrorEventListener(this);
        }
    }

    public void resumeIfNotPaused() {
        if (videoView.isInPlaybackState() && !paused)
            videoView.resume();
    }

    /**
     * Falls back from the activity to the fragment's context and then to the video view's own
     * context.
     */
    private Context getSafeContext() {
        if (getActivity() != null) {
            return getActivity();
        } else if (getContext() != null) {
            return getContext();
        }
        return videoView.getContext();
    }

    @Override
    public void notifyPlayerEvent(int eventCode, Bundle bundle) {
        // Events are dropped while no listener is set.
        if (listener != null)
            listener.onPlayerEvent(eventCode, bundle);
    }

    @Override
    public void notifyErrorEvent(int eventCode, Bundle bundle) {
        // The listener gets errors through the method it inherits from OnErrorEventListener.
        if (listener != null)
            listener.notifyErrorEvent(eventCode, bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (videoView == null) {
            try {
                videoView = createVideoView(inflater, container);
                if (videoView != null){
                    // The render type saved in preferences is applied, defaulting to 0.
                    videoView.setRenderType(PreferenceUtils.getInt("sp_key_render_index", 0));
                }
                // The notice appears whenever at least one retry happened, whether or not a view
                // was finally created.
                if (decoderRetryCount > 0) {
                    ToastUtils.showShort("尝试自动为您切换支持的视频解码器");
                }
            } catch (Exception e) {
                Log.e("PlayerFragment", "init decoder instance failure!", e);
            }
            // Reset so that a later view creation starts again from a first attempt.
            decoderRetryCount = 0;
        }
        if (videoView != null) {
            ViewGroup parent = (ViewGroup) videoView.getParent();
            // A reused view may still be attached to the previous container, and Android refuses
            // to add a view that already has a parent.
            if (parent != null) {
                parent.removeView(videoView);
            }
            if (dataProvider != null)
                videoView.setDataProvider(dataProvider);
            return videoView;
        }

        // When no player view could be created, an error layout is shown instead.
        return inflater.inflate(R.layout.player_fragment_error, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions from stopping are only logged, so destruction can finish.
        try {
            if (videoView != null)
                videoView.stopPlayback();
        } catch (Exception e) {
            Log.e("tvmovie", "VideoView.stopPlayback", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Once playback is complete the lifecycle leaves the player untouched.
            if (videoView.getState() == SysMediaPlayer.STATE_PLAYBACK_COMPLETE) {
                return;
            }
            // A player in a playback state is paused so that it can resume later; otherwise it is
            // stopped.
            if (videoView.isInPlaybackState()) {
                videoView.pause();
            } else {
                videoView.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            if (videoView.getState() == SysMediaPlayer.STATE_PLAYBACK_COMPLETE) return;
            if (videoView.isInPlaybackState()) {
                // A player paused by the user stays paused.
                if (!paused)
                    videoView.resume();
            } else {
                // A player that is not in a playback state restarts from position 0.
                videoView.rePlay(0);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!initialized) {
            setupPlayer(view);
            // onVisible runs here only if the fragment is already visible; later visibility
            // changes reach it through setUserVisibleHint.
            if (getUserVisibleHint())
                onVisible();
            initialized = true;
        }
    }

    public ReceiverGroup getReceiverGroup() {
        return receiverGroup;
    }

    public BaseVideoView getVideoView() {
        return videoView;
    }

    /**
     * Returns true when the back press is consumed. While the menu shows, it closes the menu
     * cover's panel; if that cover is missing, it returns false. Otherwise the press is consumed
     * only while the screen is locked.
     */
    public boolean onBackPressed() {
        if (receiverGroup.getGroupValue().getBoolean("menu_show")) {
            Cover cover = receiverGroup.getReceiver("menu_cover");
            if (cover != null) {
                ((MenuCover) cover).togglePanel();
                return true;
            }
            return false;
        }
        return receiverGroup.getGroupValue().getBoolean("key_is_lock_screen");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first onViewCreated nothing is wired up, so visibility changes are ignored.
        if (initialized && getUserVisibleHint())
            onVisible();
    }

    private void onVisible() {
    }

    /**
     * Starts from the beginning; use playData to start at an offset.
     */
    public void playDataSource(DataSource dataSource) {
        if (videoView != null) {
            this.dataSource = dataSource;
            videoView.setDataSource(dataSource);
            videoView.start();
        }
    }

    public void playData(DataSource dataSource, int seek) {
        if (videoView != null) {
            this.dataSource = dataSource;
            videoView.setDataSource(dataSource);
            // A seek of 0 or less starts from the beginning, so a restart after a decoder switch
            // at position 0 uses plain start().
            if (seek > 0) {
                videoView.start(seek);
            } else {
                videoView.start();
            }
        }
    }

    /**
     * Stored even with no view yet, so onCreateView can apply it later.
     */
    public void setDataProvider(DataProvider dataProvider) {
        if (videoView != null)
            videoView.setDataProvider(dataProvider);
        this.dataProvider = dataProvider;
    }

    public void setEventListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setLandscape(boolean isLandscape) {
        if (isLandscape) {
            // Stored in the group's shared values so that every receiver in the group sees the
            // orientation.
            receiverGroup.getGroupValue().putBoolean("isLandscape", true);
        } else {
            receiverGroup.getGroupValue().putBoolean("isLandscape", false);
        }
    }

    public void pausePlayback() {
        // Does nothing unless the player is in a playback state.
        if (videoView.isInPlaybackState()) videoView.pause();
    }

    /**
     * Receives the handler's events together with their view, the player events passed to
     * notifyPlayerEvent, and errors through the inherited callback.
     */
    public interface PlayerListener extends OnErrorEventListener {
        void onPlayerEvent(int eventCode, Bundle bundle);

        void onPlayerEventWithView(BaseVideoView videoView, int eventCode, Bundle bundle);

    }

}
