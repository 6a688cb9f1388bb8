/*
 * Loads native express ads, renders them one at a time into a caller-supplied container and
 * reports progress through an AdCallback. showAd must run first: it initializes the SDK once,
 * stores the container and either shows the next cached ad view or starts a load. The loaded list
 * in adViews is used as a queue, and renderNextAd takes its head and puts it in the container. The
 * SDK listener sets the noFill flag, and later showAd calls read it. destroyCurrentAd releases the
 * view currently on screen.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 处理Native.ExpressAd Loading, Render, Show !
 */
public class NativeExpressAdHelper {
    public static final String TAG = "NativeExpressADHelper";
    /**
     * Number of ads asked for in one loadAD call.
     */
    public int adCount;
    public String posId;
    /**
     * Loaded views not yet shown; renderNextAd removes them from the front.
     */
    public List<NativeExpressADView> adViews;
    public ViewGroup container;
    public NativeExpressADView currentView;
    public AdCallback listener;
    /**
     * Set by onNoAD; while true, showAd reports failure instead of loading again.
     */
    public boolean noFill;

    public NativeExpressAdHelper(int adCount, String posId) {
        this.adCount = adCount;
        this.posId = posId;
    }

    private void loadAd(Context context) {
        // The size asks for full-width ads whose height follows their content.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context,
                new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.i(TAG, "onADLoaded");
                adViews = list;
                if (listener != null) {
                    listener.onLoaded();
                }
                // Shows the first ad of the batch; an empty list returns false and is reported as
                // a failure right after onLoaded.
                if (!renderNextAd() && listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView ad) {
                Log.i(TAG, "onRenderFail");
                // Only reports the failure; the next queued view is not tried automatically.
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView ad) {
                Log.i(TAG, "onRenderSuccess");
                if (listener != null) {
                    listener.onRenderSuccess(ad);
                }
            }

            @Override
            public void onADExposure(NativeExpressADView ad) {
                Log.i(TAG, "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView ad) {
                Log.i(TAG, "onADClicked");
                if (listener != null) {
                    listener.onClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView ad) {
                Log.i(TAG, "onADClosed");
                // Clears the container when the user closes the ad, but leaves currentView set
                // until destroyCurrentAd runs.
                if (container != null && container.getChildCount() > 0) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView ad) {
                Log.i(TAG, "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView ad) {
                Log.i(TAG, "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView ad) {
                Log.i(TAG, "onADCloseOverlay");
            }

            @Override
            public void onNoAD(AdError error) {
                Log.i(TAG, String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                        error.getErrorMsg()));
                // The assignment runs on every no-ad error, so the flag is true only when the
                // latest message contains this code.
                noFill = error.getErrorMsg().contains("102006"); // 记录无广告状态，showAd 据此不再加载
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
        // Results arrive asynchronously through the listener above.
        nativeExpressAD.loadAD(adCount);
    }

    /**
     * 渲染下一个广告
     *
     * @return 返回渲染是否有效
     */
    private boolean renderNextAd() {
        // Returns false without touching the container, so the caller decides whether to load or
        // fail.
        if (adViews == null || adViews.isEmpty()) {
            return false;
        }
        // Frees the previous view and empties the container before the new one is added, so only
        // one ad is shown at a time.
        destroyCurrentAd();
        currentView = adViews.get(0);
        adViews.remove(0);
        // container is only set in showAd, so this method relies on showAd having run before it.
        container.setVisibility(View.VISIBLE);
        container.addView(currentView);
        currentView.render(); // 调用render方法后sdk才会开始展示广告
        return true;
    }

    /**
     * 清理掉当前广告资源
     */
    public void destroyCurrentAd() {
        if (currentView != null) {
            currentView.destroy();
            currentView = null;
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * 配置回调监听
     */
    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    /**
     * 开始显示下一个广告
     *
     * @param container 广告容器
     */
    public void showAd(ViewGroup container) {
        // Uses the container's context to initialize the SDK the first time any ad is shown.
        if (!GDTADManager.getInstance().isInitialized()) // 单次SDK初始化，即可跑广告
            GDTADManager.getInstance().initWith(container.getContext(), PlayerConfig.tag);
        this.container = container;
        // A cached view is shown first; a network load happens only when the queue is empty.
        if (!renderNextAd()) {
            if (noFill) {
                if (listener != null) {
                    listener.onFail();
                }
            } else {
                loadAd(container.getContext());
            }
        }
    }

    public static abstract class AdCallback {
        public void onClicked() {
        }

        /**
         * onFail is the only abstract callback, so every subclass must handle failures while the
         * others are optional.
         */
        public abstract void onFail();

        public void onLoaded() {
        }

        public void onRenderSuccess(View view) {
        }
    }
}
