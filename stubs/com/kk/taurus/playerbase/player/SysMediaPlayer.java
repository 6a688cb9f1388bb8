/*
 * Wraps one MediaPlayer, created by the first setDataSource and reset by later ones, and tracks
 * its state in the state field. setDataSource clears any pending start and cached sizes, moves to
 * STATE_INITIALIZED and prepares asynchronously. A start asked for before preparation is held in
 * pendingStart and carried out by the prepared listener. Each state change first reports -99031
 * with the new state, then the call's own event. Events are dropped while playerEventListener or
 * errorEventListener is null. After release nulls the MediaPlayer, only setDataSource leads back
 * to playback.
 */
package com.kk.taurus.playerbase.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import unnamed.BundleFactory;
import unnamed.DataSource;
import unnamed.OnErrorEventListener;
import unnamed.OnPlayerEventListener;
import unnamed.PlayerSetup;

/*
 * Replaces playerbase's SysMediaPlayer (com.kk.taurus.playerbase, which no registry serves): the
 * decoder that plays through android.media.MediaPlayer and reports its state changes as player
 * events (-99004 to -99031) and its failures as error events (-88011 to -88018). The other
 * decoders (ExoMediaPlayer, IjkPlayer, KsyPlayer) extend it.
 */
public class SysMediaPlayer {

    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    public MediaPlayer mediaPlayer;
    public int state = STATE_IDLE;
    public float speed = 1f;
    public int bufferPercentage;
    public int videoWidth;
    public int videoHeight;
    /**
     * The position to start at once prepared, or -1 while start was not asked for.
     */
    public int pendingStart = -1;
    public OnPlayerEventListener playerEventListener;
    public OnErrorEventListener errorEventListener;

    public void setDataSource(DataSource dataSource) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                attachListeners();
            } else {
                mediaPlayer.reset();
            }
            pendingStart = -1;
            bufferPercentage = 0;
            videoWidth = 0;
            videoHeight = 0;
            if (dataSource.getHeaders() != null && !dataSource.getHeaders().isEmpty()) {
                mediaPlayer.setDataSource(PlayerSetup.appContext, Uri.parse(dataSource.getUrl()), dataSource.getHeaders());
            } else {
                mediaPlayer.setDataSource(dataSource.getUrl());
            }
            updateState(STATE_INITIALIZED);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            updateState(STATE_ERROR);
            Bundle bundle = BundleFactory.create();
            bundle.putString("errorMessage", e.getMessage());
            bundle.putString("causeMessage", String.valueOf(e.getCause()));
            errorEvent(-88011, bundle);
        }
    }

    private void attachListeners() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                updateState(STATE_PREPARED);
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                Bundle bundle = BundleFactory.create();
                bundle.putInt("int_arg1", videoWidth);
                bundle.putInt("int_arg2", videoHeight);
                playerEvent(-99018, bundle);
                if (pendingStart >= 0) {
                    int position = pendingStart;
                    pendingStart = -1;
                    start(position);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                updateState(STATE_PLAYBACK_COMPLETE);
                playerEvent(-99016, null);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                updateState(STATE_ERROR);
                Bundle bundle = BundleFactory.create();
                bundle.putInt("int_arg1", what);
                bundle.putInt("int_arg2", extra);
                bundle.putString("errorMessage", "what=" + what + " extra=" + extra);
                errorEvent(errorCode(what, extra), bundle);
                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        playerEvent(-99015, null);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        playerEvent(-99010, null);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        playerEvent(-99011, null);
                        break;
                }
                return true;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercentage = percent;
                Bundle bundle = BundleFactory.create();
                bundle.putInt("int_arg1", percent);
                playerEvent(-99012, bundle);
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                playerEvent(-99014, null);
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                Bundle bundle = BundleFactory.create();
                bundle.putInt("int_arg1", width);
                bundle.putInt("int_arg2", height);
                playerEvent(-99017, bundle);
            }
        });
    }

    /**
     * MediaPlayer's error codes as the player's error events: -88015 input/output, -88016 malformed,
     * -88017 unsupported, -88018 timed out, -88013 server died, -88012 unknown, -88011 other.
     */
    private static int errorCode(int what, int extra) {
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
                return -88015;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                return -88016;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                return -88017;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                return -88018;
        }
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                return -88013;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                return -88012;
        }
        return -88011;
    }

    public boolean isInPlaybackState() {
        return state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE;
    }

    public void setDisplay(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void start() {
        start(0);
    }

    /**
     * Starts at the position (ms, 0 for where it stands); before the source is prepared, starts
     * once it is.
     */
    public void start(int msc) {
        if (state == STATE_INITIALIZED) {
            pendingStart = msc;
        } else if (isInPlaybackState()) {
            if (msc > 0) {
                mediaPlayer.seekTo(msc);
            }
            mediaPlayer.start();
            applySpeed();
            updateState(STATE_STARTED);
            playerEvent(-99004, null);
        }
    }

    public void pause() {
        if (state == STATE_STARTED) {
            mediaPlayer.pause();
            updateState(STATE_PAUSED);
            playerEvent(-99005, null);
        } else if (state == STATE_INITIALIZED) {
            pendingStart = -1;
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            mediaPlayer.start();
            applySpeed();
            updateState(STATE_STARTED);
            playerEvent(-99006, null);
        }
    }

    public void seekTo(int msc) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msc);
            Bundle bundle = BundleFactory.create();
            bundle.putInt("int_data", msc);
            playerEvent(-99013, bundle);
        }
    }

    public void stop() {
        if (isInPlaybackState()) {
            mediaPlayer.stop();
            updateState(STATE_STOPPED);
            playerEvent(-99007, null);
        } else if (state == STATE_INITIALIZED) {
            pendingStart = -1;
        }
    }

    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            updateState(STATE_IDLE);
            playerEvent(-99008, null);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            updateState(STATE_END);
            playerEvent(-99009, null);
        }
    }

    public boolean isPlaying() {
        return state == STATE_STARTED && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : 0;
    }

    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    public void setVolume(float left, float right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    /**
     * The speed takes effect now while playing, else at the next start: setting it on a paused
     * MediaPlayer would start it.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (state == STATE_STARTED) {
            applySpeed();
        }
    }

    private void applySpeed() {
        try {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (Exception e) {
            Log.w("SysMediaPlayer", "setSpeed " + speed, e);
        }
    }

    private void updateState(int newState) {
        state = newState;
        Bundle bundle = BundleFactory.create();
        bundle.putInt("int_data", newState);
        playerEvent(-99031, bundle);
    }

    private void playerEvent(int eventCode, Bundle bundle) {
        if (playerEventListener != null) {
            playerEventListener.notifyPlayerEvent(eventCode, bundle != null ? bundle : BundleFactory.create());
        }
    }

    private void errorEvent(int eventCode, Bundle bundle) {
        if (errorEventListener != null) {
            errorEventListener.notifyErrorEvent(eventCode, bundle);
        }
    }
}
