/*
 * Home screen whose channel tabs come from a LegacyChannelPagerAdapter built without any network
 * request. initView binds the views, starts a clock that updates every 10 seconds, and picks a
 * pager by touch mode. It then links that pager to the tab bar at once and gives every tab the
 * item_tab view. Weather is fetched asynchronously, and launches are counted for a prompt or
 * interstitial. Back exits directly, and onDestroy stops the clock and cancels the weather
 * request.
 */
package com.owen.tv.movie.v256cc;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.owen.tab.TvTabLayout;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.WeatherInfo;
import com.owen.tv.movie.v256cc.fragment.BaseChannelFragment_V256CC;
import com.owen.widget.TvViewPager;

import unnamed.ApiError;
import unnamed.BaseActivity;
import unnamed.BaseTvActivity;
import unnamed.DateUtils;
import unnamed.GdtAdManager;
import unnamed.LegacyChannelPagerAdapter;
import unnamed.Logger;
import unnamed.PromptDialog;
import unnamed.RequestTask;
import unnamed.ResponseCallback;

public class MainActivity_V256CC_old extends BaseTvActivity{
    @BindView(R.id.activity_main_v256cc_tab_layout)
    public TvTabLayout mTabLayout;
    @BindView(R.id.activity_main_v256cc_vp)
    public TvViewPager mViewPager;
    @BindView(R.id.activity_main_v256cc_vp2)
    public ViewPager mViewPager2;
    @BindView(R.id.activity_main_title_weather_tv)
    public TextView mTitleWeatherTv;
    @BindView(R.id.activity_main_title_time_tv)
    public TextView mTitleTimeTv;
    public RequestTask weatherPresenter = new RequestTask();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_v256cc;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity_V256CC_old.class);
        BaseActivity.prepareIntent(context, intent);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTitleTimeTv.post(timeUpdater);
        // The adapter is a local variable, captured by the focus listener below. It needs no
        // loaded data, so tabs can be built right away.
        LegacyChannelPagerAdapter pagerAdapter = new LegacyChannelPagerAdapter(getSupportFragmentManager());
        if (!mTabLayout.isInTouchMode()) {
            mViewPager.setVisibility(View.VISIBLE);
            mViewPager2.setVisibility(View.GONE);
            // Outside touch mode the TvViewPager is used, with a 600 ms scroll and five offscreen
            // pages kept alive.
            mViewPager.setScrollerDuration(600);
            mViewPager.setOffscreenPageLimit(5);
            mViewPager.setAdapter(pagerAdapter);
            // Linking here creates the tabs immediately, so the loop below finds them.
            mTabLayout.setupWithViewPagerNoScrolledOffset(mViewPager);
            mTabLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The fragment of the currently selected tab is told whether the tab bar holds
                    // focus.
                    Fragment fragment = pagerAdapter.getItem
                            (mTabLayout.getSelectedTabPosition());
                    if (fragment instanceof BaseChannelFragment_V256CC) {
                        ((BaseChannelFragment_V256CC) fragment).hideFocus(hasFocus);
                    }
                }
            });
        } else {
            mViewPager.setVisibility(View.GONE);
            mViewPager2.setVisibility(View.VISIBLE);
            mViewPager2.setAdapter(pagerAdapter);
            mTabLayout.setupWithViewPagerNoScrolledOffset(mViewPager2);
        }
        // This runs after either branch has linked its pager, so the tab count matches the
        // adapter's pages.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(R.layout.item_tab);
        }

        loadWeather();
        showStartupAd();
    }

    public Runnable timeUpdater = new Runnable() {

        @Override
        public void run() {
            // Once onDestroy nulls the field, this check ends the self-reposting loop.
            if (mTitleTimeTv != null) {
                mTitleTimeTv.setText(DateUtils.formatMillis("MM-dd HH:mm", System.currentTimeMillis()));
                mTitleTimeTv.postDelayed(timeUpdater, 10000);
            }
        }
    };

    private void bindWeather(WeatherInfo info) {
        showWeather(info);
    }

    private void showWeather(WeatherInfo info) {
        if (info != null) {
            mTitleWeatherTv.setText(info.temp + " " + info.weather);
        }
    }

    private void loadWeather() {
        weatherPresenter.loadWeatherInfo(new ResponseCallback<WeatherInfo>() {

            @Override
            public void onSuccess(WeatherInfo res) {
                bindWeather(res);
            }

            @Override
            public void onError(ApiError error) {
                Logger.log("dev", "loadWeatherInfo", error);
            }
        });
    }

    private void showStartupAd() {
        // The counter defaults to 1 and is saved incremented. Launch 10 shows the rate dialog.
        // Launches 20, 30 and so on load the default interstitial, with no callback.
        int count = SPUtils.getInstance().getInt("start_app_count", 1);
        SPUtils.getInstance().put("start_app_count", count + 1);
        if (count == 10) {
            PromptDialog.show(getSupportFragmentManager());
        } else if (count % 10 == 0) {
            GdtAdManager.getInstance().loadInterstitialDefault(this, null);
        }
    }

    @Override
    public void onBackPressed() {
        // No scroll-to-top step here: back goes straight to the exit handling.
        handleBackExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending tick is removed before the field is cleared.
        mTitleTimeTv.removeCallbacks(timeUpdater);
        mTitleTimeTv = null;
        weatherPresenter.cancel();
    }
}
