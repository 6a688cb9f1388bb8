/*
 * A player cover that inflates a layout holding a close icon and, when that icon is tapped, sends
 * command -101 with no bundle to the rest of the player. It ignores receiver, play and error
 * events. Its views are bound in onViewCreated and released in onDestroy, so onDestroy expects
 * onViewCreated to have run first.
 */
package com.owen.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.owen.player.R;

import unnamed.BaseCover;

public class CloseCover extends BaseCover {

    public CloseCover(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return View.inflate(context, R.layout.player_layout_close_cover, null);
    }

    @Override
    public int getLayer() {
        return levelLow(10);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onPlayEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @BindView(R.id.iv_close)
    public ImageView mCloseIcon;
    public Unbinder unbinder;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Binding needs the inflated view, so it happens here rather than in the constructor. The
        // returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, getView());
    }

    @OnClick({R.id.iv_close})
    public void onViewClick(View view) {
        sendCommand(-101, null);
    }
}
