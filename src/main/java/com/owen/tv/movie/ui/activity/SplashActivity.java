/*
 * Runs the startup screen. initViews binds views, prepares the splash ad helper, reads the saved
 * template choice, sends a version event and starts loading the remote config. Whether the config
 * load succeeds or fails, detectTouchMode records touch mode after layout and then requests
 * permissions, and both grant and denial lead to showMainOptions. With no saved template, a
 * chooser opens with a 20-second countdown that defaults to template 1; a click or the countdown
 * reaching zero saves the choice and launches. With a saved template, the ad is shown instead, and
 * either its skip countdown or an ad failure launches the chosen main activity. selectedTemplate
 * is the state shared across these steps.
 */
package com.owen.tv.movie.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.blankj.utilcode.util.SPStaticUtils;
import com.owen.tv.movie.App;
import com.owen.tv.movie.R;
import com.owen.tv.movie.v256cc.MainActivity_V256CC;
import com.owen.tv.movie.views.CountDownTextView;
import com.qq.e.comm.managers.GDTADManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNativeExpressAdHelper;
import unnamed.AppConfig;
import unnamed.ApiError;
import unnamed.BaseActivity;
import unnamed.Logger;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.PreferenceUtils;
import unnamed.ResponseCallback;
import unnamed.StringUtils;
import unnamed.ThirdSourceManager;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public ViewGroup mContainerView;
    @BindView(R.id.skip_view)
    public CountDownTextView mSkipView;
    @BindView(R.id.activity_splash_logo_layout)
    public ViewGroup mLogoLayout;
    @BindView(R.id.activity_splash_main_option_layout)
    public ViewGroup mMainOptionLayout;
    @BindView(R.id.activity_splash_main_option_douban_iv)
    public View mTemplateDoubanLayout;
    @BindView(R.id.activity_splash_main_option_v256cc_iv)
    public View mTemplateV256ccLayout;
    @BindView(R.id.splash_container_top_hint_tv)
    public TextView mADTopHintTv;
    @BindView(R.id.activity_splash_hint_tv)
    public TextView mHintTv;

    @BindView(R.id.activity_splash_main_option_countdown_tv)
    public TextView mOptionCountdownTv;

    @BindView(R.id.activity_splash_init_tv)
    public TextView mInitTv;

    /**
     * Loaded from R.array.main_templates and indexed by selectedTemplate for the countdown label.
     */
    public String[] templateNames;

    public ActivityNativeExpressAdHelper adSplash;

    /**
     * Reposts itself each second until countdownSeconds reaches zero.
     */
    public Runnable countdownRunnable;
    public int countdownSeconds = 20;
    /**
     * -1 means no choice was saved or made yet; 0 and 1 pick which main activity
     * launchMainTemplate starts.
     */
    public int selectedTemplate = -1;

    /**
     * A click selects an option and launches right away.
     */
    @OnClick({R.id.activity_splash_main_option_douban_iv, R.id.activity_splash_main_option_v256cc_iv})
    public void onMainOptionClick(View view) {
        switch (view.getId()) {
            case R.id.activity_splash_main_option_douban_iv:
                selectedTemplate = 0;
                break;
            case R.id.activity_splash_main_option_v256cc_iv:
                selectedTemplate = 1;
                break;
            default:
                break;
        }
        saveTemplateAndLaunch();
    }

    @OnFocusChange({R.id.activity_splash_main_option_douban_iv, R.id.activity_splash_main_option_v256cc_iv})
    public void onMainOptionFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.activity_splash_main_option_douban_iv:
                selectedTemplate = 0;
                break;
            case R.id.activity_splash_main_option_v256cc_iv:
                selectedTemplate = 1;
                break;
            default:
                break;
        }
        refreshCountdownText();
    }


    private void showMainOptions() {
        // -1 means first run, so the chooser is shown instead of the ad.
        if (-1 == selectedTemplate) {
            mLogoLayout.setVisibility(View.GONE);
            mMainOptionLayout.setVisibility(View.VISIBLE);
            mOptionCountdownTv.setVisibility(View.VISIBLE);
            // Template 1 is preset to match the focus request on its view below, and
            // refreshCountdownText needs a valid index before the first tick.
            selectedTemplate = 1;
            refreshCountdownText();
            countdownRunnable = new Runnable() {

                @Override
                public void run() {
                    // Starting from 20, the 20th tick reaches zero and saves and launches; every
                    // earlier tick reposts the runnable one second later.
                    --countdownSeconds;
                    refreshCountdownText();
                    if (countdownSeconds == 0) {
                        saveTemplateAndLaunch();
                    } else {
                        handler.postDelayed(countdownRunnable, 1000L);
                    }
                }
            };
            handler.postDelayed(countdownRunnable, 1000L);
            mTemplateV256ccLayout.requestFocus();
        } else {
            // A template is already saved, so the ad's callbacks launch it.
            adSplash.showAd(mContainerView);
        }
    }

    private void launchMainTemplate() {
        try {
            // Values other than 0 and 1 start no activity, but the splash still finishes.
            switch (selectedTemplate) {
                case 0:
                    MainActivity.start(this);
                    break;
                case 1:
                    MainActivity_V256CC.start(this);
                    break;
                default:
                    break;
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveTemplateAndLaunch() {
        // The pending tick is removed first, so a click cannot be followed by a second launch from
        // the countdown.
        removeCallbacks(countdownRunnable);
        // Saving the choice makes the next start skip the chooser and go to the ad.
        SPStaticUtils.put("sp_key_switch_main_template", selectedTemplate);
        launchMainTemplate();
    }

    private void requestPermissions() {
        // Below API 23 there are no runtime permissions, so startup continues at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showMainOptions();
            return;
        }
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        // Location is requested only in touch mode on devices with a location feature;
        // detectTouchMode sets isTouchMode before this runs.
        final boolean hasLocation = AppConfig.isTouchMode && getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
        if (hasLocation) {
            Logger.log("tvmovie", "hasLocation...");
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            Logger.log("tvmovie", "hasLocation...no");
        }
        PermissionUtils.permission(permissions.toArray(new String[permissions.size()])).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissions) {
                showMainOptions();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Denials are reported, but startup still continues.
                reportPermissionDenied(permissionsDenied);
                showMainOptions();
            }
        }).request();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        adSplash = new ActivityNativeExpressAdHelper(this, 1, "YOUR_SPLASH_AD_POS_ID");
        adSplash.setListener(new ActivityNativeExpressAdHelper.AdCallback() {
            @Override
            public void onAdFailed() {
                launchMainTemplate();
            }

            @Override
            public void onAdRendered(View adView) {
                // Records when an ad was last shown.
                PreferenceUtils.putLong("sp_key_ad_last_time", System.currentTimeMillis());
                adView.requestFocus();
                mADTopHintTv.setVisibility(View.VISIBLE);
                final long delayMillis = AppConfig.getConfig().splashAdDelayMillis;
                mSkipView.setVisibility(View.VISIBLE);
                // The skip countdown length comes from config, and the main template launches when
                // the countdown ends; the skip view and an ad click both call finishCountdown.
                mSkipView.startCountdown(delayMillis, () -> launchMainTemplate());
            }

            @Override
            public void onAdClicked() {
                mSkipView.finishCountdown();
            }
        });
        mSkipView.setOnClickListener(v -> mSkipView.finishCountdown());
        // A stored value of -1, or no stored value, means first run.
        selectedTemplate = SPStaticUtils.getInt("sp_key_switch_main_template", -1);
        templateNames = getResources().getStringArray(R.array.main_templates);
        // The ad SDK is set up only when a template is saved, which is the only path that shows
        // the ad.
        if (-1 != selectedTemplate) {
            GDTADManager.getInstance().initWith(App.getInstance(), "YOUR_GDT_APP_ID");
        }
        reportVersion();
        // onSuccess and onError both hide the loading text and continue, so a failed config load
        // does not block startup.
        ThirdSourceManager.initConfig(new ResponseCallback<String>() {

            @Override
            public void onStart() {
                mInitTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                mInitTv.setVisibility(View.GONE);
                detectTouchMode();
            }

            @Override
            public void onError(ApiError error) {
                mInitTv.setVisibility(View.GONE);
                detectTouchMode();
            }
        });
        ThirdSourceManager.initSources(null);
    }

    private void detectTouchMode() {
        // Posting the check makes isInTouchMode run on the UI thread after the view is attached.
        mLogoLayout.post(new Runnable() {
            @Override
            public void run() {
                AppConfig.isTouchMode = mLogoLayout.isInTouchMode();
                requestPermissions();
            }
        });
    }


    public static void startSplash(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        prepareIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * Sends a permission_denied event with the device brand and a detail string such as
     * "Brand：X_Dev：Y_Manu：Z_Model：M_SDK：N_VER：R", plus the brand, model and denied list.
     */
    private void reportPermissionDenied(List<String> permissionsDenied) {
        String brand = StringUtils.newBuilder("Brand：").append(android.os.Build.BRAND).toString();
        String dev = "Dev：" + android.os.Build.DEVICE;
        String manufacturer = "Manu：" + android.os.Build.MANUFACTURER;
        String model = "Model：" + android.os.Build.MODEL;
        String sdk = "SDK：" + android.os.Build.VERSION.SDK_INT;
        String release = "VER：" + android.os.Build.VERSION.RELEASE;
        Map<String, Object> map = new HashMap<>();
        map.put("brand", android.os.Build.BRAND);
        map.put("detail_info", brand + "_" + dev + "_" + manufacturer + "_" + model + "_" + sdk + "_" + release);
        String brandModel = Build.BRAND + "_" + Build.MODEL;
        map.put("permissions", brandModel + "_" + permissionsDenied);
        MobclickAgent.onEventObject(getApplicationContext(), "permission_denied", map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so that it cannot run after the screen is destroyed.
        handler.removeCallbacks(countdownRunnable);
        if (null != adSplash) {
            adSplash.clearAd();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void reportVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("version", "code_16503name_1.6.5.beta3");
        // theme 0 is reported as blackTheme and any other value as lightTheme.
        map.put("theme", theme == 0 ? "blackTheme" : "lightTheme");
        // The template is included only when a choice was already saved.
        if (selectedTemplate > -1) {
            map.put("template", StringUtils.newBuilder("template_").append(selectedTemplate).toString());
        }
        MobclickAgent.onEventObject(getApplicationContext(), "ver_code", map);
    }

    private void refreshCountdownText() {
        // selectedTemplate must be a valid index into templateNames when this runs.
        mOptionCountdownTv.setText(getString(R.string.splash_select_option_countdown, countdownSeconds, templateNames[selectedTemplate]));
    }
}
