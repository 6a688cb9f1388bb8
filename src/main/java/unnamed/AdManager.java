/*
 * Keeps one preloaded rewarded video and falls back to an interstitial that shows itself as soon
 * as it arrives, both built on the com.qq.e ad SDK and shared through one static instance.
 * showRewardVideo is the entry point: it initializes the SDK if needed and shows the cached
 * rewarded video when it is loaded, unshown and not close to expiry, then preloads the next one.
 * Otherwise it loads an interstitial for the same listener and, unless frequency-limited, requests
 * a fresh rewarded video. The SDK listeners mutate the shared fields, and reward listeners change
 * rewardVideoAd and rewardLoaded only while their own ad object is still current.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.owen.tv.movie.App;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class AdManager {

    //TODO 这里复制真实广告数据，
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String REWARD_POS_ID = "YOUR_REWARD_POS_ID";
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";

    /**
     * At most one interstitial is kept: loadInterstitial closes and destroys the previous one
     * before replacing it, and release destroys it.
     */
    public UnifiedInterstitialAD interstitialAd;
    public RewardVideoAD rewardVideoAd;
    /**
     * True only after the current reward instance reports onADLoad; every path that nulls or
     * replaces rewardVideoAd clears it, so the flag follows the field.
     */
    public boolean rewardLoaded;
    /**
     * Rewritten on every reward error: true when the message contains 102006, false otherwise.
     * Only retryLoadReward reads it, so direct loadRewardVideo calls ignore it.
     */
    public boolean frequencyLimited = false;

    /**
     * onAdFailed comes only from the interstitial path (unusable activity or no fill); onADClosed
     * comes from the close of either ad type.
     */
    public interface AdCallback {
        void onAdFailed();

        void onADClosed();
    }

    /**
     * Set only when a rewarded video is actually shown; the reward close handler invokes it once
     * and clears it, and release also clears it.
     */
    public AdCallback callback;

    public static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Requests a new rewarded video unless the last reward error was frequency-limited; a thrown
     * exception becomes a toast.
     */
    private void retryLoadReward() {
        try {
            if (!frequencyLimited) {
                loadRewardVideo();
            }
        } catch (Exception e) {
            ToastUtils.showShort("暂无广告请稍等重试，感谢您的支持与鼓励！");
        }
    }

    private void loadRewardVideo() {
        try {
            // A loaded, still unshown ad is kept, so repeated calls do not discard it; a missing,
            // unloaded or already shown one is replaced.
            if (!rewardLoaded || rewardVideoAd == null || rewardVideoAd.hasShown()) {
                rewardVideoAd = null;
                rewardLoaded = false;
                // The listener acts on the manager's state only while its own instance is current.
                final RewardVideoAD[] own = new RewardVideoAD[1];
                // The one-element array lets the anonymous listener refer to the instance it is
                // being passed into, which a plain local could not do before it is assigned.
                rewardVideoAd = own[0] = new RewardVideoAD(App.getInstance(), REWARD_POS_ID, new RewardVideoADListener() {

                    @Override
                    public void onADLoad() {
                        // Events from an instance superseded by a newer load are dropped so they
                        // cannot mark the newer one as loaded.
                        if (own[0] != rewardVideoAd) {
                            return;
                        }
                        rewardLoaded = true;
                        LogUtils.info("txad", "onADLoad",
                                "load ad success ! expireTime = " + TimeUtils.millis2String(rewardVideoAd.getExpireTimestamp()),
                                TimeUtils.millis2String(SystemClock.elapsedRealtime()));
                    }

                    @Override
                    public void onVideoCached() {
                        LogUtils.info("txad", "onVideoCached");
                    }

                    @Override
                    public void onADShow() {
                        LogUtils.info("txad", "onADShow");
                    }

                    @Override
                    public void onADExpose() {
                        LogUtils.info("txad", "onADExpose");
                    }

                    @Override
                    public void onReward() {
                        LogUtils.info("txad", "onReward");
                    }

                    @Override
                    public void onADClick() {
                        LogUtils.info("txad", "onADClick");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.info("txad", "onVideoComplete");
                    }

                    @Override
                    public void onADClose() {
                        LogUtils.info("txad", "onADClose");
                        // Not gated on the current instance: showRewardVideo nulls rewardVideoAd
                        // right after showAD, so the shown ad is no longer current when it closes.
                        if (callback != null) {
                            callback.onADClosed();
                            callback = null;
                        }
                    }

                    @Override
                    public void onError(AdError adError) {
                        LogUtils.error("txad", StringUtils.concat("adError ", String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                                adError.getErrorCode(), adError.getErrorMsg())));
                        // 错误信息含 102006 时不再自动重新加载激励视频
                        frequencyLimited = (adError.getErrorMsg().contains("102006"));
                        if (own[0] == rewardVideoAd) {
                            rewardVideoAd = null;
                            rewardLoaded = false;
                        }
                    }
                }, true);
                // Loading starts only after the field holds the new instance, so its callbacks
                // pass the identity check.
                rewardVideoAd.loadAD();
            }
        } catch (Exception e) {
            ToastUtils.showShort("暂无广告请稍等重试，感谢您的支持与鼓励！");
        }
    }

    /**
     * Invoked from onADReceive, so the interstitial appears as soon as it arrives; if release
     * nulled it meanwhile, a toast is shown instead.
     */
    private void showLoadedInterstitial() {
        try {
            if (interstitialAd != null) {
                interstitialAd.show();
            } else {
                ToastUtils.showShort("暂无广告请稍等重试，感谢您的支持与鼓励！");
            }
        } catch (Exception e) {
            ToastUtils.showShort("暂无广告请稍等重试，感谢您的支持与鼓励！");
        }
    }

    public void loadInterstitial(final Activity activity, final AdCallback listener) {
        loadInterstitial(activity, INTERSTITIAL_POS_ID, listener);
    }

    /**
     * The listener hears about no fill and close, while exceptions thrown while building or
     * loading become a toast.
     */
    public void loadInterstitial(final Activity activity, String pPositionId, final AdCallback listener) {
        try {
            if (activity == null || activity.isFinishing()) {
                if (listener != null) {
                    listener.onAdFailed();
                }
                return;
            }
            if (interstitialAd != null) {
                interstitialAd.close();
                interstitialAd.destroy();
                interstitialAd = null;
            }
            interstitialAd = new UnifiedInterstitialAD(activity, pPositionId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    Log.i("AD_DEMO", "onADReceive...");
                    showLoadedInterstitial();
                }

                @Override
                public void onVideoCached() {
                    Log.i("AD_DEMO", "onVideoCached...");
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.i("AD_DEMO", "onNoAD..." + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg()));
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                }

                @Override
                public void onADOpened() {
                    Log.i("AD_DEMO", "onADOpened...");
                }

                @Override
                public void onADExposure() {
                    Log.i("AD_DEMO", "onADExposure...");
                }

                @Override
                public void onADClicked() {
                    Log.i("AD_DEMO", "onADClicked...");
                }

                @Override
                public void onADLeftApplication() {
                    Log.i("AD_DEMO", "onADLeftApplication...");
                }

                @Override
                public void onADClosed() {
                    Log.i("AD_DEMO", "onADClosed...");
                    if (listener != null) {
                        listener.onADClosed();
                    }
                }
            });
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setAutoPlayPolicy(1)
                    .setDetailPageMuted(true)
                    .build();
            interstitialAd.setVideoOption(option);
            interstitialAd.setMinVideoDuration(5);
            interstitialAd.setMaxVideoDuration(60);
            interstitialAd.setVideoPlayPolicy(1);
            interstitialAd.loadAD();
        } catch (Exception e) {
            ToastUtils.showShort("暂无广告请稍等重试，感谢您的支持与鼓励！");
        }
    }

    /**
     * Destroys only the interstitial and drops the callback; a preloaded rewarded video is kept
     * for the next show.
     */
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        callback = null;
    }

    public void showRewardVideo(Activity activity, AdCallback listener) {

        // Unlike loadInterstitial, an unusable activity returns here without notifying the
        // listener.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (!GDTADManager.getInstance().isInitialized()) {
            GDTADManager.getInstance().initWith(App.getInstance(), "YOUR_GDT_APP_ID");
        }

        if (rewardLoaded && rewardVideoAd != null && !rewardVideoAd.hasShown()) {
            long delta = 1000 * 15;//提前15s过期
            // The ad counts as expired 15000 early: with an expiry of 600000 and now at 590000,
            // the test 590000 < 585000 fails and the ad is discarded.
            if (SystemClock.elapsedRealtime() < (rewardVideoAd.getExpireTimestamp() - delta)) {
                callback = listener;
                rewardVideoAd.showAD(activity);
                // The shown ad is dropped at once so a later call cannot reuse it, and the next
                // one is preloaded.
                rewardVideoAd = null;
                rewardLoaded = false;

                loadRewardVideo();
                return;
            } else {
                LogUtils.error("txad","txad 激励视频过期了~！~！~！");
                rewardVideoAd = null;
                rewardLoaded = false;
                //过期重新load
                loadRewardVideo();
            }
        }
        // Reached when no usable rewarded video exists, including right after an expired one was
        // discarded.
        loadInterstitial(activity, listener);//加载插屏广告
        retryLoadReward();

    }
}
