// Stand-in for the GDT ad SDK (com.qq.e, not served): a plain stand-in of the ad service; see
// com.qq.e.comm.managers.GDTADManager.
// A reward video: loadAD answers onError; with test fill, onADLoad and onVideoCached, and showAD
// then plays the placeholder through to its reward and close.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.managers.GDTADManager;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        GDTADManager.post(new Runnable() {
            @Override
            public void run() {
                if (!GDTADManager.fillForTests) {
                    listener.onError(GDTADManager.noFill());
                    return;
                }
                loaded = true;
                expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    /**
     * Fires every call at once, reward included, with no video; the SDK plays the video and
     * rewards only once enough has played.
     */
    public void showAD(Activity activity) {
        if (!loaded || shown) return;
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onReward();
        listener.onVideoComplete();
        listener.onADClose();
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
