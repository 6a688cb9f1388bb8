/*
 * Shows or hides a loading cover with a title line in response to player events, and publishes
 * whether it is showing under the "loading_show" key on the shared data bus. onPlayerEvent sorts
 * event codes into a show group and a hide group and passes both to updateLoadingView, which picks
 * the title text and sets cover visibility. Views are bound and a data-bus observer is registered
 * in onReceiverBind and released in onReceiverUnBind, so mTitleTv is usable only between those two
 * calls. The loading flag is shared between updateLoadingView and the delayed hide posted on an
 * error.
 */
package com.owen.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kk.taurus.playerbase.player.SysMediaPlayer;
import com.owen.player.R;

import unnamed.BaseCover;
import unnamed.DataBus;
import unnamed.DataSource;
import unnamed.PlayerStateGetter;
import unnamed.StringUtils;

public class LoadingCover extends BaseCover {

    @BindView(R.id.cover_player_loading_title_tv)
    public TextView mTitleTv;
    public Unbinder unbinder;
    public boolean loading;

    public LoadingCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.player_layout_loading_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(1);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // These four codes show the cover; -99001 and -99050 also set a title in
            // updateLoadingView, while the other two hide the title.
            case -99050:
            case -99013:
            case -99010:
            case -99001:
                updateLoadingView(true, eventCode);
                break;
            // These five codes hide both the cover and its title.
            case -99052:
            case -99015:
            case -99014:
            case -99011:
            case -99007:
                updateLoadingView(false, eventCode);
                break;
        }
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = ButterKnife.bind(this,getView());
        getDataBus().registerObserver(dataObserver);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // Leaving loading true means a hide still pending from onErrorEvent skips its update when
        // it fires.
        loading = true;
        unbinder.unbind();
        getDataBus().unregisterObserver(dataObserver);
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        PlayerStateGetter hostView = getHostView();
        if (hostView != null) {
            // The host is only consulted outside the end, error, idle, initialized and stopped
            // states; the cover then shows if the host is buffering and hides otherwise. Event -1
            // matches no title branch, so the title is hidden.
            if (isPlayingState(hostView)) {
                updateLoadingView(hostView.isBuffering(), -1);
            }
        }
    }

    private boolean isPlayingState(PlayerStateGetter hostView){
        int state = hostView.getState();
        return state != SysMediaPlayer.STATE_END
                && state != SysMediaPlayer.STATE_ERROR
                && state != SysMediaPlayer.STATE_IDLE
                && state != SysMediaPlayer.STATE_INITIALIZED
                && state != SysMediaPlayer.STATE_STOPPED;
    }

    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        return super.onPrivateEvent(eventCode, bundle);

    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Clearing the flag lets the runnable below hide the cover after 2800 ms; any
        // updateLoadingView(true, ...) call in between sets it back and cancels that hide.
        loading = false;
        // Hide the loading view after a delay unless loading was started again meanwhile.
        mTitleTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loading) {
                    updateLoadingView(false, eventCode);
                }
            }
        }, 2800L);
    }

    private void updateLoadingView(boolean isLoading, int event) {
        loading = isLoading;
        if (event == -99001) {
            DataSource dataSource = (DataSource) getDataBus().get("data_source");
            // The title is a fixed prefix followed by the data source's title. Without a
            // "data_source" entry the title is hidden, but the cover itself can still be shown.
            if(dataSource != null){
                mTitleTv.setVisibility(View.VISIBLE);
                mTitleTv.setText(StringUtils.newBuilder("\u5373\u5c06\u64ad\u653e ").append(dataSource.getTitle()).toString());
            }else {
                mTitleTv.setVisibility(View.GONE);
            }
        }else if(event == -99050){
            resetPlayer(null);
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText("\u6b63\u5728\u52a0\u8f7d/\u89e3\u6790\u5730\u5740");
        }else {
            mTitleTv.setVisibility(View.GONE);
        }
        setCoverVisibility(isLoading ? View.VISIBLE : View.GONE);
        // The flag is written on every call, even when the value has not changed.
        getDataBus().putBoolean("loading_show", isLoading);
    }


    public DataBus.DataObserver dataObserver = new DataBus.DataObserver() {
        @Override
        public void onValueUpdate(String key, Object value) {
            // A parse-hint update replaces the title text without changing the title's visibility
            // or the cover's.
            if(key.equals("key_parse_play_url_hint")){
                mTitleTv.setText((String) value);
            }
        }

        @Override
        public String[] filterKeys() {
            // Limits notifications from the data bus to this single key.
            return new String[]{"key_parse_play_url_hint"};
        }
    };
}
