package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.owen.tv.movie.App;
import com.owen.tv.movie.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class GdtAdManager {
    
    public static final String REWARD_AD_ID = "YOUR_REWARD_AD_ID";
    public static final String INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_ID";
    
    public static final String SPLASH_AD_ID = "YOUR_SPLASH_AD_ID";

    public static final GdtAdManager INSTANCE = new GdtAdManager();
    
    public UnifiedInterstitialAD interstitialAd;
    public RewardVideoAD rewardAd;
    
    public static GdtAdManager getInstance() {
        return INSTANCE;
    }
    
    /**
     * 激励视频广告，失败时改为插屏广告
     */
    private void requestRewardVideo(final Activity activity, final AdCallback callback) {
        try {
            if (!GDTADManager.getInstance().isInitialized()) {
                GDTADManager.getInstance().initWith(App.getInstance(), "YOUR_GDT_APP_ID");
            }

            rewardAd = new RewardVideoAD(activity, REWARD_AD_ID, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    Logger.info("txad", "onADLoad",  "load ad success ! ", DateUtils.format(SystemClock.elapsedRealtime()));
                    rewardAd.showAD(activity);
                }

                @Override
                public void onVideoCached() {
                    Logger.info("txad", "onVideoCached");
                }

                @Override
                public void onADShow() {
                    Logger.info("txad", "onADShow");
                }

                @Override
                public void onADExpose() {
                    Logger.info("txad", "onADExpose");
                    ToastUtils.showShort(R.string.ad_exposure_click_hint);
                    if (callback != null) callback.onADExposure();
                }

                @Override
                public void onReward() {
                    Logger.info("txad", "onReward");
                }

                @Override
                public void onADClick() {
                    Logger.info("txad", "onADClick");
                }

                @Override
                public void onVideoComplete() {
                    Logger.info("txad", "onVideoComplete");
                }

                @Override
                public void onADClose() {
                    Logger.info("txad", "onADClose");
                    if (callback != null) callback.onADClosed();
                }

                @Override
                public void onError(AdError adError) {
                    Logger.error("txad", "adError " + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg()));
                    // 激励视频失败 显示插屏广告
                    rewardAd = null;
                    loadInterstitialDefault(activity, callback);
                }
            }, true);
            rewardAd.loadAD();

        } catch (Exception exception) {
            ToastUtils.showShort("暂无广告请稍等重试，感谢您的支持与鼓励！");
            if (callback != null) callback.onNoAd();
        }
    }

    /**
     * 显示插屏广告
     */
    private void showInterstitial() {
        try {
            if (interstitialAd != null) {
                interstitialAd.show();
            } else {
                ToastUtils.showShort("暂无广告请稍等重试，感谢您的支持与鼓励！");
            }
        } catch (Exception exception) {
            ToastUtils.showShort("暂无广告请稍等重试，感谢您的支持与鼓励！");
        }
    }

    /**
     * 插屏广告
     */
    public void loadInterstitialDefault(final Activity activity, final AdCallback callback) {
        loadInterstitial(activity, INTERSTITIAL_AD_ID, callback);
    }
    
    public void loadInterstitial(final Activity activity, String id, final AdCallback callback) {
        try {
            if (!GDTADManager.getInstance().isInitialized()) {
                GDTADManager.getInstance().initWith(App.getInstance(), "YOUR_GDT_APP_ID");
            }
            if (activity == null || activity.isFinishing()) {
                if (callback != null) callback.onNoAd();
                return;
            }
            if (interstitialAd != null) {
                interstitialAd.close();
                interstitialAd.destroy();
                interstitialAd = null;
            }
            interstitialAd = new UnifiedInterstitialAD(activity, id, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    Log.i("AD_DEMO", "onADReceive...");
                    showInterstitial();
                }

                @Override
                public void onVideoCached() {
                    Log.i("AD_DEMO", "onVideoCached...");
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.i("AD_DEMO", "onNoAD..." + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg()));
                    if (callback != null) callback.onNoAd();
                }

                @Override
                public void onADOpened() {
                    Log.i("AD_DEMO", "onADOpened...");
                }

                @Override
                public void onADExposure() {
                    Log.i("AD_DEMO", "onADExposure...");
                    ToastUtils.showShort(R.string.ad_exposure_click_hint);
                    if (callback != null) callback.onADExposure();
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
                    if (callback != null) callback.onADClosed();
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

        } catch (Exception exception) {
            ToastUtils.showShort("暂无广告请稍等重试，感谢您的支持与鼓励！");
            if (callback != null) callback.onNoAd();
        }
    }

    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (rewardAd != null) {
            rewardAd = null;
        }
    }

    public void showRewardVideo(Activity activity, AdCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        requestRewardVideo(activity, callback);
    }

    public interface AdCallback {
        void onADClosed();

        void onADExposure();

        void onNoAd();
    }
}
