/*
 * Turns swipes and remote keys over the player into seeks, volume changes and brightness changes.
 * onDown records the starting position, volume and brightness. onScroll measures the whole swipe
 * from its first event and sends it to showSeek, showVolume or showBrightness. The seek itself
 * waits until onVisibilityChanged. showSeek, onRemoteKey and onVisibilityChanged share the
 * seeking, startPosition and seekPosition fields, so a seek preview started by a swipe or by keys
 * ends with exactly one seekTo.
 */
package com.owen.player.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.owen.player.R;

import unnamed.BaseCover;
import unnamed.BundleFactory;
import unnamed.CoverEventListener;
import unnamed.PlayerStateGetter;
import unnamed.DateUtils;

/**
 * Swipes on the video: across to seek (the view's width spans the whole video), up and down on the
 * right half for the volume and on the left half for the brightness. The seek is made when the
 * finger is lifted; until then the controller's progress stays still ("timer_update_enable") and
 * "key_fast_forward_show" tells it the seek preview shows. On a TV the remote works the video while
 * it holds the focus: OK pauses or plays (the controller's -202), MENU opens the menu (-203) and,
 * in full screen ("isLandscape"), left and right step the seek preview.
 */
public class GestureCover extends BaseCover implements CoverEventListener {

    @BindView(R.id.cover_player_gesture_operation_volume_box)
    public View mVolumeBox;
    @BindView(R.id.cover_player_gesture_operation_brightness_box)
    public View mBrightnessBox;
    @BindView(R.id.cover_player_gesture_operation_volume_icon)
    public ImageView mVolumeIcon;
    @BindView(R.id.cover_player_gesture_operation_volume_text)
    public TextView mVolumeText;
    @BindView(R.id.cover_player_gesture_operation_brightness_text)
    public TextView mBrightnessText;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_box)
    public View mFastForwardBox;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_text_view_step_time)
    public TextView mFastForwardStepTime;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time)
    public TextView mFastForwardProgressTime;

    public Unbinder unbinder;
    public AudioManager audioManager;
    /**
     * Whether the current swipe runs across (seek) rather than up and down; decided by its first
     * move.
     */
    public boolean horizontal;
    /**
     * Set by the first onScroll after onDown, so the direction stays fixed for the rest of the
     * swipe.
     */
    public boolean directionKnown;
    /**
     * True from the first seek preview until onVisibilityChanged commits it; onRemoteKey uses it
     * to keep the startPosition of a preview already under way.
     */
    public boolean seeking;
    public int startPosition;
    public int seekPosition;
    public int startVolume;
    public float startBrightness;
    /** The seek preview's offset, in steps of KEY_STEP, while left or right is held or repeated. */
    public int keySteps;
    /**
     * One key press moves the preview by 10000 ms, shown as "+10s".
     */
    public static final int KEY_STEP = 10000;

    public GestureCover(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return View.inflate(context, R.layout.player_layout_gesture_cover, null);
    }

    @Override
    public int getLayer() {
        return levelLow(0);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        unbinder = ButterKnife.bind(this, getView());
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The view must be focusable to receive the remote's key events.
        getView().setFocusable(true);
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every key event is routed here together with whether it is the release, so each
                // handler can choose to act on the press or on the release.
                return onRemoteKey(keyCode, event.getAction() == KeyEvent.ACTION_UP);
            }
        });
    }

    private boolean onRemoteKey(int keyCode, boolean up) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only the release acts, so one press toggles once; the press is still consumed
            // because the method returns true below.
            if (up) {
                sendNamedCommand("controller_cover", -202, null);
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (up) {
                sendNamedCommand("menu_cover", -203, null);
            }
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                && getDataBus().getBoolean("isLandscape", false)) {
            PlayerStateGetter host = getHostView();
            // Releasing left or right clears the step count and commits whatever preview the key
            // presses built.
            if (up) {
                keySteps = 0;
                onVisibilityChanged();
            } else if (host != null && host.getDuration() > 0) {
                // Key repeats arrive as more presses; only the first one reads the player's
                // position, so the steps keep adding up from the same start.
                if (!seeking) {
                    startPosition = host.getCurrentPosition();
                }
                keySteps += keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1;
                // Example: with keySteps 3 and a 600000 ms video, the share is 30000 / 600000 =
                // 0.05, which showSeek turns back into +30000 ms.
                showSeek((float) keySteps * KEY_STEP / host.getDuration());
            }
        } else {
            // Other keys are not consumed, so they pass on to the rest of the view tree.
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDown(MotionEvent e) {
        directionKnown = false;
        seeking = false;
        PlayerStateGetter host = getHostView();
        startPosition = host != null ? host.getCurrentPosition() : 0;
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A negative screenBrightness means the window follows the system setting; 0.5 is then
        // used as the starting point.
        startBrightness = 0.5f;
        if (getContext() instanceof Activity) {
            float brightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            if (brightness >= 0) {
                startBrightness = brightness;
            }
        }
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        int width = getView().getWidth();
        int height = getView().getHeight();
        // Zero size is checked because the offsets are divided by the width and the height below.
        if (e1 == null || e2 == null || width == 0 || height == 0) {
            return;
        }
        if (!directionKnown) {
            directionKnown = true;
            // A tie counts as horizontal.
            horizontal = Math.abs(distanceX) >= Math.abs(distanceY);
        }
        if (horizontal) {
            // The offset is measured from the down event, not from the last move. Example: a 480
            // px swipe right on a 1920 px view gives 0.25, which is +600000 ms on a 2400000 ms
            // video.
            showSeek((e2.getX() - e1.getX()) / width);
        } else if (e1.getX() > width / 2f) {
            // Up is positive because the start y is taken minus the current y.
            showVolume((e1.getY() - e2.getY()) / height);
        } else {
            showBrightness((e1.getY() - e2.getY()) / height);
        }
    }

    private void showSeek(float share) {
        PlayerStateGetter host = getHostView();
        int duration = host != null ? host.getDuration() : 0;
        if (duration <= 0) {
            return;
        }
        // The step is measured from startPosition. The result is clamped to [0, duration], so a
        // seek never leaves the video.
        int step = (int) (share * duration);
        seekPosition = Math.max(0, Math.min(duration, startPosition + step));
        // The flags and the box are set only on the first preview of a swipe or a key run.
        if (!seeking) {
            seeking = true;
            getDataBus().putBoolean("timer_update_enable", false);
            getDataBus().putBoolean("key_fast_forward_show", true);
            mFastForwardBox.setVisibility(View.VISIBLE);
        }
        String durationText = DateUtils.duration(duration);
        // The step is shown in whole seconds, truncated toward zero; a zero step shows "+0s".
        mFastForwardStepTime.setText((step < 0 ? "-" : "+") + Math.abs(step) / 1000 + "s");
        mFastForwardProgressTime.setText(DateUtils.format(durationText, seekPosition)
                + "/" + DateUtils.format(durationText, duration));
    }

    private void showVolume(float share) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: with max 15, a swipe up half the height adds round(7.5) = 8 to the starting
        // volume, clamped to [0, 15].
        int volume = Math.max(0, Math.min(max, startVolume + Math.round(share * max)));
        // Flags 0 changes the volume without showing the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        mVolumeBox.setVisibility(View.VISIBLE);
        // The max > 0 check keeps the percentage from dividing by zero.
        mVolumeText.setText((max > 0 ? volume * 100 / max : 0) + "%");
    }

    private void showBrightness(float share) {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        // The brightness stays between 0.01 and 1, so it never reaches zero. A full-height swipe
        // from 0.5 stops at 1.
        float brightness = Math.max(0.01f, Math.min(1f, startBrightness + share));
        WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
        params.screenBrightness = brightness;
        ((Activity) getContext()).getWindow().setAttributes(params);
        mBrightnessBox.setVisibility(View.VISIBLE);
        mBrightnessText.setText((int) (brightness * 100) + "%");
    }

    /**
     * The swipe is over: the boxes hide and a seek preview becomes the seek.
     */
    @Override
    public void onVisibilityChanged() {
        mVolumeBox.setVisibility(View.GONE);
        mBrightnessBox.setVisibility(View.GONE);
        mFastForwardBox.setVisibility(View.GONE);
        // Seeking is cleared before seekTo, so a second call with no new preview does not seek
        // again.
        if (seeking) {
            seeking = false;
            getDataBus().putBoolean("key_fast_forward_show", false);
            Bundle bundle = BundleFactory.create();
            bundle.putInt("int_data", seekPosition);
            seekTo(bundle);
        }
    }

    @Override
    public void onSingleTapConfirmed(MotionEvent e) {
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
    }
}
