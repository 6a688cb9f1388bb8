/*
 * Home screen that shows channel tabs over one of two view pagers, with a clock, weather and a
 * launch-counted prompt or interstitial. initView binds the views, starts the clock, picks a pager
 * by touch mode, loads weather and handles the startup prompt. About 150 ms later it fetches
 * channels, stores them in ChannelCache, and uses the cache's current entry to fill the adapter
 * and rebuild the tabs. pagerAdapter and currentPager are set in setupViewPagers and shared by the
 * focus listener, back handling and showTabs. onDestroy stops the clock and cancels or releases
 * both loaders.
 */
package com.owen.tv.movie.v256cc;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.owen.tab.TvTabLayout;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.WeatherInfo;
import com.owen.tv.movie.v256cc.bean.TabChannelRes;
import com.owen.tv.movie.v256cc.fragment.BaseChannelFragment_V256CC;
import com.owen.widget.TvViewPager;

import unnamed.BaseActivity;
import unnamed.BaseTvActivity;
import unnamed.ChannelCache;
import unnamed.ChannelPagerAdapter;
import unnamed.DateUtils;
import unnamed.GdtAdManager;
import unnamed.MovieRuleRepository;
import unnamed.PromptDialog;
import unnamed.RequestTask;
import unnamed.ResponseCallback;
import unnamed.ApiError;
import unnamed.Logger;

public class MainActivity_V256CC extends BaseTvActivity {
    public static final String TAG = "MainActivity_V256CC";
    @BindView(R.id.activity_main_v256cc_tab_layout)
    public TvTabLayout mTabLayout;
    @BindView(R.id.activity_main_v256cc_vp)
    public TvViewPager mViewPager1;
    @BindView(R.id.activity_main_v256cc_vp2)
    public ViewPager mViewPager2;
    @BindView(R.id.activity_main_title_weather_tv)
    public TextView mTitleWeatherTv;
    @BindView(R.id.activity_main_title_time_tv)
    public TextView mTitleTimeTv;
    @BindView(R.id.activity_main_v256cc_pb)
    public ProgressBar mProgressBar;

    public RequestTask weatherPresenter = new RequestTask();
    public MovieRuleRepository channelPresenter = new MovieRuleRepository();
    public ChannelPagerAdapter pagerAdapter;
    public ViewPager currentPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_v256cc;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity_V256CC.class);
        BaseActivity.prepareIntent(context, intent);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // post() runs the first tick after the current message. timeUpdater then reposts itself
        // every 10 seconds.
        mTitleTimeTv.post(timeUpdater);

        // This must run before the delayed load is posted, because currentPager stays null until
        // setupViewPagers assigns it.
        setupViewPagers();
        loadWeather();
        showStartupAd();

        // Load the channels shortly after the pagers are set up.
        currentPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadChannels();
            }
        }, 150);
    }

    private void setupViewPagers() {
        // The adapter starts with no channel rules. showTabs fills them in once the channel
        // request succeeds.
        pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), null);

        // Outside touch mode (remote or D-pad) the TvViewPager is used, with a 600 ms scroll and
        // five offscreen pages. In touch mode the plain ViewPager is used. Only one pager is
        // visible, and only that one gets the adapter.
        if (!mTabLayout.isInTouchMode()) {
            mViewPager1.setVisibility(View.VISIBLE);
            mViewPager2.setVisibility(View.GONE);
            mViewPager1.setScrollerDuration(600);
            mViewPager1.setOffscreenPageLimit(5);
            mViewPager1.setAdapter(pagerAdapter);

            // When the tab bar gains or loses focus, the selected page's fragment is told through
            // hideFocus. A negative position, meaning no tab is selected, is skipped.
            mTabLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    int tabPos = mTabLayout.getSelectedTabPosition();
                    if (tabPos >= 0) {
                        Fragment fragment = pagerAdapter.getItem(tabPos);
                        if (fragment instanceof BaseChannelFragment_V256CC) {
                            ((BaseChannelFragment_V256CC) fragment).hideFocus(hasFocus);
                        }
                    }
                }
            });
            // currentPager is the pager that showTabs later links to the tab bar.
            currentPager = mViewPager1;
        } else {
            mViewPager1.setVisibility(View.GONE);
            mViewPager2.setVisibility(View.VISIBLE);
            mViewPager2.setAdapter(pagerAdapter);
            currentPager = mViewPager2;
        }
    }

    private void loadChannels() {
        mProgressBar.setVisibility(View.VISIBLE);
        channelPresenter.loadTabChannels(new ResponseCallback<java.util.List<TabChannelRes>>() {

            @Override
            public void onSuccess(java.util.List<TabChannelRes> res) {
                Logger.log(TAG, res);
                // The response is stored with index 0. The tabs are then built from the cache's
                // current entry, not from res directly.
                ChannelCache.getInstance().setChannels(res, 0);
                bindTabs(ChannelCache.getInstance().getCurrent());
            }

            @Override
            public void onError(ApiError error) {
                // The toast asks the user to exit and retry later. bindTabs(null) only hides the
                // progress bar, so the tab bar stays empty.
                ToastUtils.showShort("数据加载失败，请稍后退出重试");
                Logger.log(TAG, error);
                bindTabs(null);
            }
        });
    }

    private void loadWeather() {
        weatherPresenter.loadWeatherInfo(new ResponseCallback<WeatherInfo>() {

            @Override
            public void onSuccess(WeatherInfo res) {
                bindWeather(res);
            }

            @Override
            public void onError(ApiError error) {
                Logger.log(TAG, "loadWeatherInfo", error);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Focus moves to the tab bar first. If the selected fragment's scrollToTop() returns true,
        // a "back to top" toast is shown and the press is consumed. Otherwise handleBackExit runs.
        mTabLayout.requestFocus();
        int tabPos = mTabLayout.getSelectedTabPosition();
        if (tabPos >= 0 && pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getItem(tabPos);
            if (fragment instanceof BaseChannelFragment_V256CC) {
                if (((BaseChannelFragment_V256CC) fragment).scrollToTop()) {
                    ToastUtils.showLong("返回到最顶端");
                    return;
                }
            }
        }
        handleBackExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending tick is removed before the field is nulled. If a tick has already been
        // dequeued, it sees null and stops.
        mTitleTimeTv.removeCallbacks(timeUpdater);
        mTitleTimeTv = null;
        weatherPresenter.cancel();
        channelPresenter.release();
    }

    public Runnable timeUpdater = new Runnable() {

        @Override
        public void run() {
            if (mTitleTimeTv != null) {
                mTitleTimeTv.setText(DateUtils.formatMillis("MM-dd HH:mm", System.currentTimeMillis()));
                mTitleTimeTv.postDelayed(timeUpdater, 10000);
            }
        }
    };

    private void bindTabs(TabChannelRes res) {
        mProgressBar.setVisibility(View.GONE);
        if (res != null) {
            showTabs(res);
        }
    }

    private void showTabs(TabChannelRes res) {
        // The order matters: rules are set, the adapter is notified, old tabs are cleared, and
        // then the tabs are rebuilt from the pager, so their count follows the adapter. The
        // item_tab custom view can only be applied after the tabs exist.
        pagerAdapter.setChannelRules(res.channelRules);
        pagerAdapter.notifyDataSetChanged();
        mTabLayout.removeAllTabs();
        mTabLayout.setupWithViewPagerNoScrolledOffset(currentPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(R.layout.item_tab);
        }
        mTabLayout.requestFocus();
    }

    private void bindWeather(WeatherInfo info) {
        showWeather(info);
    }

    private void showWeather(WeatherInfo info) {
        if (info != null) {
            // For example, temp "25" and weather "Sunny" display as "25 Sunny".
            mTitleWeatherTv.setText(info.temp + " " + info.weather);
        }
    }

    private void showStartupAd() {
        // The counter defaults to 1 and is saved incremented, so the first launch reads 1 and
        // stores 2. Launch 5 shows the prompt dialog. Launches 10, 15, 20 and so on load the
        // default interstitial with a callback.
        int count = SPUtils.getInstance().getInt("start_app_count", 1);
        SPUtils.getInstance().put("start_app_count", count + 1);
        if (count == 5) {
            PromptDialog.show(getSupportFragmentManager());
        } else if (count % 5 == 0) {
            GdtAdManager.getInstance().loadInterstitialDefault(this, new GdtAdManager.AdCallback() {
                @Override
                public void onNoAd() {
                    // Without an ad on the default placement, the other placement is tried.
                    GdtAdManager.getInstance().loadInterstitial(MainActivity_V256CC.this, "YOUR_GDT_POS_ID", null);
                }

                // Close and exposure events need no handling here.
                @Override
                public void onADClosed() {
                }

                @Override
                public void onADExposure() {
                }
            });
        }
    }
}
