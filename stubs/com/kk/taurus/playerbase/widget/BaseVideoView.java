package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.player.SysMediaPlayer;
import com.kk.taurus.playerbase.render.RenderView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AspectRatio;
import unnamed.BundleFactory;
import unnamed.Cover;
import unnamed.CoverEventListener;
import unnamed.DataProvider;
import unnamed.DataSource;
import unnamed.EventHandler;
import unnamed.OnProgressUpdateListener;
import unnamed.OnErrorEventListener;
import unnamed.OnPlayerEventListener;
import unnamed.PlayerManager;
import unnamed.PlayerSetup;
import unnamed.PlayerSpec;
import unnamed.PlayerStateGetter;
import unnamed.ReceiverGroup;

/*
 * Replaces playerbase's BaseVideoView (com.kk.taurus.playerbase, which no registry serves): the
 * video view. It plays a DataSource with the decoder registered in PlayerManager (resolving it
 * through a DataProvider first when one is set), draws it on a RenderView, lays the covers of its
 * ReceiverGroup over it, sends them the player's events, errors, progress (-99019, once a second
 * while playing) and touch gestures, and hands the events the covers send to its EventHandler.
 */
public class BaseVideoView extends FrameLayout implements PlayerStateGetter {

    public SysMediaPlayer player;
    public int decoderId;
    public RenderView render;
    public int renderType = -1;
    public AspectRatio aspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    public FrameLayout coverContainer;
    public ReceiverGroup receiverGroup;
    public EventHandler eventHandler;
    public OnPlayerEventListener onPlayerEventListener;
    public OnErrorEventListener onErrorEventListener;
    public DataProvider dataProvider;
    public DataSource dataSource;
    public boolean buffering;
    /**
     * True while the data provider resolves the source; a start asked for meanwhile waits for it.
     */
    public boolean providerPending;
    public boolean startRequested;
    public int startPosition;
    public Handler handler = new Handler(Looper.getMainLooper());
    public GestureDetector gestureDetector;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PlayerSetup.appContext == null) {
            PlayerSetup.setup(context);
        }
        decoderId = PlayerManager.getPlayerType();
        setPlayer(newDecoder(decoderId));
        setRenderType(RenderView.TYPE_TEXTURE_VIEW);
        coverContainer = new FrameLayout(context);
        addView(coverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (CoverEventListener listener : gestureListeners()) {
                    listener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (CoverEventListener listener : gestureListeners()) {
                    listener.onSingleTapConfirmed(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (CoverEventListener listener : gestureListeners()) {
                    listener.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                for (CoverEventListener listener : gestureListeners()) {
                    listener.onLongPress(e);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (CoverEventListener listener : gestureListeners()) {
                    listener.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
    }

    /**
     * A new decoder of the registered id; throws when the id is not registered or its class cannot
     * be made.
     */
    private static SysMediaPlayer newDecoder(int id) {
        PlayerSpec spec = PlayerManager.getSpec(id);
        if (spec == null) {
            throw new IllegalStateException("no decoder registered under id " + id);
        }
        try {
            return (SysMediaPlayer) Class.forName(spec.className).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create decoder " + spec.className, e);
        }
    }

    private void setPlayer(SysMediaPlayer newPlayer) {
        player = newPlayer;
        player.playerEventListener = new OnPlayerEventListener() {
            @Override
            public void notifyPlayerEvent(int eventCode, Bundle bundle) {
                onDecoderEvent(eventCode, bundle);
            }
        };
        player.errorEventListener = new OnErrorEventListener() {
            @Override
            public void notifyErrorEvent(int eventCode, Bundle bundle) {
                dispatchErrorEvent(eventCode, bundle);
            }
        };
        if (render != null) {
            render.bindPlayer(player);
        }
    }

    public void setRenderType(int type) {
        if (type == renderType) {
            return;
        }
        renderType = type;
        if (render != null) {
            render.release();
            removeView(render);
        }
        render = new RenderView(getContext(), type);
        render.updateAspectRatio(aspectRatio);
        render.updateVideoSize(player.videoWidth, player.videoHeight);
        render.bindPlayer(player);
        addView(render, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        render.updateAspectRatio(aspectRatio);
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    /**
     * Lays the group's covers over the video, lower levels first, in place of the previous group's.
     */
    public void setReceiverGroup(ReceiverGroup group) {
        if (receiverGroup != null) {
            coverContainer.removeAllViews();
            receiverGroup.host = null;
        }
        receiverGroup = group;
        group.host = this;
        for (Cover cover : group.getReceivers()) {
            int index = 0;
            while (index < coverContainer.getChildCount()
                    && levelAt(index) <= cover.getCoverLevel()) {
                index++;
            }
            coverContainer.addView(cover.getView(), index,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private int levelAt(int index) {
        View child = coverContainer.getChildAt(index);
        for (Cover cover : receiverGroup.getReceivers()) {
            if (cover.getView() == child) {
                return cover.getCoverLevel();
            }
        }
        return 0;
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.onPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        this.onErrorEventListener = listener;
    }

    public void setDataProvider(DataProvider provider) {
        if (dataProvider != null && dataProvider != provider) {
            dataProvider.setProviderListener(null);
        }
        dataProvider = provider;
        provider.setProviderListener(new DataProvider.ProviderListener() {
            @Override
            public void onProviderDataStart() {
                dispatchPlayerEvent(-99050, null);
            }

            @Override
            public void onProviderDataSuccess(DataSource source) {
                providerPending = false;
                Bundle bundle = BundleFactory.create();
                bundle.putSerializable("serializable_data", source);
                dispatchPlayerEvent(-99051, bundle);
                player.setDataSource(source);
                if (startRequested) {
                    startRequested = false;
                    player.start(source.getPosition() > 0 ? source.getPosition() : startPosition);
                }
            }

            @Override
            public void onProviderError(Bundle bundle) {
                providerPending = false;
                startRequested = false;
                Bundle args = bundle != null ? bundle : BundleFactory.create();
                dispatchPlayerEvent(-99052, args);
                dispatchErrorEvent(-88000, args);
            }
        });
    }

    /**
     * Sets the source to play: through the data provider when there is one, else straight to the
     * decoder.
     */
    public void setDataSource(DataSource source) {
        dataSource = source;
        startRequested = false;
        Bundle bundle = BundleFactory.create();
        bundle.putSerializable("serializable_data", source);
        dispatchPlayerEvent(-99001, bundle);
        if (dataProvider != null) {
            providerPending = true;
            dataProvider.cancel();
            dataProvider.onPlay(source);
        } else {
            player.setDataSource(source);
        }
    }

    public void start() {
        start(0);
    }

    public void start(int msc) {
        if (providerPending) {
            startRequested = true;
            startPosition = msc;
        } else {
            player.start(msc);
        }
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    public void seekTo(int msc) {
        player.seekTo(msc);
    }

    public void stop() {
        player.stop();
    }

    public void reset() {
        player.reset();
        if (receiverGroup != null) {
            for (Cover cover : receiverGroup.getReceivers()) {
                cover.onReset();
            }
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getState() {
        return player.state;
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getBufferPercentage() {
        return player.bufferPercentage;
    }

    /**
     * Prepared, playing, paused or complete.
     */
    public boolean isInPlaybackState() {
        return player.isInPlaybackState();
    }

    /**
     * Replaces the decoder by the one registered under the id. False when it is the one in use;
     * the source must be set again to play on.
     */
    public boolean switchDecoder(int decoderPlanId) {
        if (decoderPlanId == decoderId) {
            return false;
        }
        SysMediaPlayer newPlayer = newDecoder(decoderPlanId);
        handler.removeCallbacks(timer);
        player.playerEventListener = null;
        player.errorEventListener = null;
        player.release();
        decoderId = decoderPlanId;
        setPlayer(newPlayer);
        return true;
    }

    /**
     * Releases the decoder, the data provider and the covers.
     */
    public void stopPlayback() {
        handler.removeCallbacks(timer);
        if (dataProvider != null) {
            dataProvider.destroy();
        }
        player.release();
        render.release();
        if (receiverGroup != null) {
            coverContainer.removeAllViews();
            receiverGroup.clear();
            receiverGroup.host = null;
        }
    }

    /**
     * Sets the last source again and starts it at the position (ms).
     */
    public void rePlay(int msc) {
        if (dataSource != null) {
            setDataSource(dataSource);
            start(msc);
        }
    }

    /**
     * An event a cover sent: it goes to the event handler.
     */
    public void dispatchReceiverEvent(int eventCode, Bundle bundle) {
        if (eventHandler != null) {
            eventHandler.handleEvent(this, eventCode, bundle);
        }
    }

    private void onDecoderEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99010:
                buffering = true;
                break;
            case -99011:
                buffering = false;
                break;
            case -99017:
            case -99018:
                render.updateVideoSize(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
                break;
            case -99004:
            case -99006:
                handler.removeCallbacks(timer);
                handler.post(timer);
                break;
        }
        dispatchPlayerEvent(eventCode, bundle);
    }

    /**
     * Sends the progress once a second while the decoder plays.
     */
    public Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (player.state != SysMediaPlayer.STATE_STARTED) {
                return;
            }
            int position = getCurrentPosition();
            int duration = getDuration();
            int buffer = getBufferPercentage();
            Bundle bundle = BundleFactory.create();
            bundle.putInt("int_arg1", position);
            bundle.putInt("int_arg2", duration);
            bundle.putInt("int_arg3", buffer);
            dispatchPlayerEvent(-99019, bundle);
            if (receiverGroup != null) {
                for (Cover cover : receiverGroup.getReceivers()) {
                    if (cover instanceof OnProgressUpdateListener) {
                        ((OnProgressUpdateListener) cover).onProgressUpdate(position, duration, buffer);
                    }
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        Bundle args = bundle != null ? bundle : BundleFactory.create();
        if (PlayerManager.isLogEnabled()) {
            Log.d("BaseVideoView", "player event " + eventCode);
        }
        if (onPlayerEventListener != null) {
            onPlayerEventListener.notifyPlayerEvent(eventCode, args);
        }
        if (receiverGroup != null) {
            for (Cover cover : receiverGroup.getReceivers()) {
                cover.onPlayerEvent(eventCode, args);
                cover.onReceiverEvent(eventCode, args);
            }
        }
    }

    private void dispatchErrorEvent(int eventCode, Bundle bundle) {
        handler.removeCallbacks(timer);
        if (PlayerManager.isLogEnabled()) {
            Log.d("BaseVideoView", "error event " + eventCode);
        }
        if (onErrorEventListener != null) {
            onErrorEventListener.notifyErrorEvent(eventCode, bundle);
        }
        if (receiverGroup != null) {
            for (Cover cover : receiverGroup.getReceivers()) {
                cover.onErrorEvent(eventCode, bundle);
            }
        }
    }

    private List<CoverEventListener> gestureListeners() {
        List<CoverEventListener> listeners = new ArrayList<>();
        if (receiverGroup != null) {
            for (Cover cover : receiverGroup.getReceivers()) {
                if (cover instanceof CoverEventListener) {
                    listeners.add((CoverEventListener) cover);
                }
            }
        }
        return listeners;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (CoverEventListener listener : gestureListeners()) {
                listener.onVisibilityChanged();
            }
        }
        return true;
    }
}
