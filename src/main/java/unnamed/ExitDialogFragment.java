/*
 * Shows an exit confirmation dialog with a native ad slot. Leaving is blocked until the ad has had
 * a chance to appear. adShown is the single gate: showDialog clears it, and the ad callbacks set
 * it on exposure, on failure, or two seconds after loading. The confirm button and both cancel
 * paths read it. Once it is set, the confirm button dismisses, writes a preference flag, finishes
 * the host activity and tears down the play URL sniffers; onDestroy releases the ad.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.owen.tv.movie.App;
import com.owen.tv.movie.R;

public class ExitDialogFragment extends BaseDialogFragment {

    /**
     * Stays false from showDialog until an ad callback fires. While false, the exit button does
     * nothing and the dialog reports itself not cancelable.
     */
    public boolean adShown;
    public ActivityNativeExpressAdHelper adLoader;
    public static void showExit(FragmentManager fragmentManager) {
        new ExitDialogFragment().showDialog(fragmentManager);
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit;
    }

    @Override
    public void initViews(View root) {
        final FrameLayout adLayout = root.findViewById(R.id.dialog_exit_ad_layout);
        final View button1 = root.findViewById(R.id.dialog_exit_button1);
        final View button2 = root.findViewById(R.id.dialog_exit_button2);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press before any ad callback is ignored, so the user cannot skip past the ad
                // by exiting immediately.
                if (adShown) {
                    dismiss();
                    // The "sp_key_player_heiping" preference is reset to false before leaving. The
                    // activity finish and sniffer teardown happen only when the fragment is still
                    // attached.
                    SPStaticUtils.put("sp_key_player_heiping", false);
                    if (getActivity()!=null) {
                        getActivity().finish();
                        PlayUrlSniffer.getInstance(App.getInstance()).destroySniffers();
                    }
                }
            }
        });

        adLoader = new ActivityNativeExpressAdHelper(getActivity(), 1, "YOUR_AD_PLACEMENT_ID");
        // Every outcome opens the gate: exposure and failure do it at once, and a load without an
        // exposure report does it after a delay. The user therefore never stays blocked once the
        // ad request has ended.
        adLoader.setListener(new ActivityNativeExpressAdHelper.AdCallback() {
            @Override
            public void onAdExposed() {
                adShown = true;
            }

            @Override
            public void onAdLoaded() {
                // Waits 2000 ms after loading before enabling exit, giving the loaded ad time on
                // screen even if no exposure is reported.
                adLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adShown = true;
                    }
                }, 2000);
            }

            @Override
            public void onAdFailed() {
                adShown = true;
            }
        });
        //需要显示后才能展示，
        button2.post(new Runnable() {
            @Override
            public void run() {
                button2.requestFocus();
                adLoader.showAd(adLayout);
            }
        });

    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return adShown;
    }

    @Override
    public boolean isDialogCancelable() {
        return adShown;
    }

    @Override
    public int getTheme() {
        return R.style.ExitDialogFragment;
    }

    @Override
    public void showDialog(FragmentManager fragmentManager) {
        // Reset before showing so a reused instance starts blocked again rather than keeping the
        // previous session's true value.
        adShown = false;
        super.showDialog(fragmentManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adLoader is created only in initViews, so it is null if the view was never built.
        if (adLoader != null) {
            adLoader.clearAd();
        }
    }
}
