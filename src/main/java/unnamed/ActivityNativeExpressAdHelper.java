/*
 * Fetches native express ads from the ad SDK, shows one at a time inside a ViewGroup supplied by
 * the caller, and reports progress through an AdCallback. The entry point is showAd: it
 * initializes the SDK manager if needed, stores the container, and first tries renderNextAd on
 * views left over from an earlier load. It calls loadAd only when none are left, and only if the
 * last no-ad error did not set adLimitReached. Otherwise it reports failure. The load callbacks
 * refill adViews and render its first entry, so adViews, currentAdView and container are shared
 * between the SDK callbacks and the public methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.owen.tv.movie.App;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 通过{@link android.view.ViewGroup}来获取和展示广告
 */
public class ActivityNativeExpressAdHelper {
    public static final String TAG = "NativeExpressADHelper";
    public Context activity;
    /**
     * Views that are loaded but not yet shown; renderNextAd takes them from index 0 and removes
     * them.
     */
    public List<NativeExpressADView> adViews;
    /**
     * The view now in the container; clearAd destroys it before another one replaces it.
     */
    public NativeExpressADView currentAdView;
    public ViewGroup container;
    /**
     * Number of ads requested from loadAD on each load.
     */
    public int adCount;
    public AdCallback listener;
    public String posId;
    // 用于记录一些 load错误状态.
    public boolean adLimitReached;
    /**
     * The container stays null until showAd supplies it.
     */
    public ActivityNativeExpressAdHelper(Activity activity, int count, String posId) {
        this.activity = activity;
        this.adCount = count;
        this.posId = posId;
    }

    private void loadAd() {
        // A new NativeExpressAD is built on every load; full width with automatic height lets the
        // ad span the container and size itself to its content.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
                Log.i(TAG, String
                                .format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                                        error.getErrorMsg()));
                // Recomputed on every no-ad callback, so a later error with another code clears
                // it; while it is true, showAd stops reloading and reports failure.
                adLimitReached = error.getErrorCode() == 5004 || error.getErrorMsg().contains("102006");
                if (listener != null) {
                    listener.onAdFailed();
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Log.i(TAG, "onADLoaded size=" + (adList != null ? adList.size() : 0));
                // The SDK's list is kept and then shrunk in place by renderNextAd.
                adViews = adList;
                // onAdLoaded fires before rendering, even when the list turns out empty.
                if (listener != null)
	                listener.onAdLoaded();

                if (CollectionUtils.isNotEmpty(adViews)) {
		            // The container is already set here, because loadAd is only reached from
		            // showAd after the parent is stored.
		            renderNextAd();
                } else {
		            if (listener != null)
			            listener.onAdFailed();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Log.i(TAG, "onRenderSuccess");
                if (listener != null)
                    listener.onAdRendered(adView);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Log.i(TAG, "onRenderFail");
                // A render failure is reported the same way as having no ad.
                if (listener != null) {
                    listener.onAdFailed();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Log.i(TAG, "onADExposure");
                if(listener != null)
                    listener.onAdExposed();
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Log.i(TAG, "onADClicked");
                if(listener != null)
                    listener.onAdClicked();
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Log.i(TAG, "onADClosed");
                // 广告关闭后，从容器中移除
                if (container != null && container.getChildCount() > 0) {
                    // Only the views are removed; currentAdView is destroyed by the next clearAd.
                    container.removeAllViews();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Log.i(TAG, "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
				Log.i(TAG, "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
				Log.i(TAG, "onADCloseOverlay");
            }
        });
        // 加载广告
        nativeExpressAD.loadAD(adCount);
    }

	/**
	 * 若成功展示广告则返回true
	 *
	 * @return 是否展示了广告
	 */
	private boolean renderNextAd() {
		// 若广告已经用完，返回false
		if (adViews == null || adViews.isEmpty()) {
			// Returning false tells showAd to load more or fail.
			return false;
		}
		// Clearing first keeps at most one ad in the container.
		clearAd();

		// 展示广告列表中的第一条
		currentAdView = adViews.get(0);
		// Each view is shown at most once. For example, with adCount 3 the first showAd loads and
		// shows view 1, the next two calls show views 2 and 3, and a fourth call loads again.
		adViews.remove(0);    // 移除已展示的广告
		// The view is made visible in case the caller had hidden the container.
		container.setVisibility(View.VISIBLE);
		container.addView(currentAdView);
		// 渲染广告
		currentAdView.render();
		return true;
	}

	/**
	 * 清除当前的广告视图
	 */
	public void clearAd() {
		if (currentAdView != null) {
			currentAdView.destroy();
			currentAdView = null;
		}
		if (container != null) {
			container.removeAllViews();
		}
	}

	/**
	 * Only onAdFailed must be implemented; the other hooks default to doing nothing.
	 */
	public abstract static class AdCallback {
		/**
		 * 广告显示失败，适合展示加载失败的View。
		 */
		public abstract void onAdFailed();

		public void onAdLoaded(){

		}

		/**
		 * 广告显示成功，自行隐藏加载中的View，把要展示的View显示出来。
		 */
		public void onAdRendered(View view){

		}

		public void onAdExposed(){

		}

		public void onAdClicked(){

		}
	}

	public void setListener(AdCallback listener) {
		this.listener = listener;
	}

	/**
	 * @param parent 最终广告所呈现的容器
	 */
	public void showAd(ViewGroup parent) {
		// The SDK is initialized with the application instance on the first call only.
		if (!GDTADManager.getInstance().isInitialized()) {
			// 替换为自己的APPID
			GDTADManager.getInstance().initWith(App.getInstance(), "YOUR_GDT_APP_ID");
		}
		this.container = parent;

		if (renderNextAd()) {
			// 成功展示广告
		} else {
            // No view is left to show, so the flag from the last no-ad error decides between
            // failing and reloading.
            if (adLimitReached) {
                if (listener != null)
                    listener.onAdFailed();
            } else {
                // 若广告数不足到需要重新load则重新获取
                // 可以进行重试 ，若 load成功，则再执行 renderNextAd
                loadAd();
            }
		}

	}
}
