// Stand-in for the GDT ad SDK (com.qq.e, not served): a plain stand-in of the ad service; see
// com.qq.e.comm.managers.GDTADManager.
// An interstitial: loadAD answers onNoAD; with test fill, onADReceive and onVideoCached, and show
// then opens, exposes and closes the placeholder.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTADManager;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private boolean destroyed;

    /**
     * The activity and posId are dropped here, as are the video options and durations set below;
     * the SDK applies them to the ad it requests for that placement.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        GDTADManager.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (!GDTADManager.fillForTests) {
                    listener.onNoAD(GDTADManager.noFill());
                    return;
                }
                loaded = true;
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    public void show() {
        if (!loaded || destroyed) return;
        loaded = false;
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }

    public void close() {
    }

    public void destroy() {
        destroyed = true;
    }
}
