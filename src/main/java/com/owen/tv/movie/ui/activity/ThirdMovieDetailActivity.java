/*
 * Shows the details of one movie from a third-party source and plays its episodes in an embedded
 * PlayerFragment. Play history and favourites are kept in the LitePal database, keyed by movie id
 * and source id. initFromIntent loads the saved state and asks the presenter for the detail.
 * showVideoDetail then builds the line tabs and the episode list, and playback continues through
 * maybeShowRewardDialog and resumePlayback into playSource. PlayUrlController turns an episode
 * DataSource into a playable URL. Player callbacks write progress back into shared fields and
 * drive next-episode, tail skipping and error recovery. initListeners uses playerFragment, so it
 * needs initView to have run first.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.owen.player.PlayerFragment;
import com.owen.tab.TvTabLayout;
import com.owen.tv.movie.App;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdVideoDetail;
import com.owen.tv.movie.dao.Collection;
import com.owen.tv.movie.dao.PlayHistory;
import com.owen.tv.movie.ui.fragment.RewardVideoAdHintDialogFragment;
import com.owen.tv.movie.ui.fragment.TextInfoDialogFragment;
import com.owen.tv.movie.ui.presenter.ThirdMovieDetailPresenter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.litepal.LitePal;

import unnamed.AppConfig;
import unnamed.ApiError;
import unnamed.BaseActivity;
import unnamed.BasePlayController;
import unnamed.BundleFactory;
import unnamed.CollectionUtils;
import unnamed.DataSource;
import unnamed.DateUtils;
import unnamed.DialogListeners;
import unnamed.DimenUtils;
import unnamed.GdtAdManager;
import unnamed.K365SourceApi;
import unnamed.LineAdapter;
import unnamed.Logger;
import unnamed.OnItemListener;
import unnamed.PlaySourceDialog;
import unnamed.PlayUrlSniffer;
import unnamed.PreferenceUtils;
import unnamed.ResTitleAdapter;
import unnamed.ResponseCallback;
import unnamed.SearchHistory;
import unnamed.SourceDialogs;
import unnamed.ThirdSourceManager;

/**
 * @description 第三方电影详情页
 */
public class ThirdMovieDetailActivity extends BaseActivity<ThirdMovieDetailPresenter, ThirdMovieDetailActivity>
        implements PlayerFragment.PlayerListener {

    /**
     * The value stored here may start with "####". initFromIntent records that in hasJxPrefix and
     * removes it before the id is used.
     */
    public static final String MOVIE_ID_KEY = "movie_id";
    public static final String SEARCH_KEY_KEY = "search_key";
    /**
     * Holds the int source id, not a title. Because it is read with getIntExtra, a missing extra
     * gives source id 0.
     */
    public static final String SOURCE_TITLE_KEY = "source_title";

    /**
     * Switching full screen swaps this container's layout params between normalLayoutParams and
     * fullScreenLayoutParams.
     */
    @BindView(R.id.activity_third_movie_detail_video_view_fl)
    public ViewGroup mVideoViewLayout;
    @BindView(R.id.activity_third_movie_detail_content_layout)
    public ViewGroup mContentLayout;
    @BindView(R.id.activity_third_movie_detail_cover_iv)
    public ImageView mCoverIv;
    @BindView(R.id.activity_third_movie_detail_title_tv)
    public TextView mTitleTv;
    @BindView(R.id.activity_third_movie_detail_subtile_tv)
    public TextView mSubtitleTv;
    @BindView(R.id.activity_third_movie_detail_collection_btn_icon_iv)
    public ImageView mCollectionIconIv;
    @BindView(R.id.activity_third_movie_detail_info1_tv)
    public TextView mInfo1Tv;
    @BindView(R.id.activity_third_movie_detail_info2_tv)
    public TextView mInfo2Tv;
    @BindView(R.id.activity_third_movie_detail_info3_tv)
    public TextView mInfo3Tv;
    /**
     * Has one tab per PlaySourceList in the detail. showVideoDetail hides it when there is only
     * one.
     */
    @BindView(R.id.activity_third_movie_detail_play_res_title_tab)
    public TvTabLayout mResTitleTabLayout;
    /**
     * Group headers for mRecyclerView. Each group covers ten episodes, so group n scrolls the
     * episode list to episode n * 10.
     */
    @BindView(R.id.activity_third_movie_detail_play_res_title_rv)
    public TvRecyclerView mResTitleRecyclerView;
    /**
     * The episode list, backed by lineAdapter. Clicking an episode plays it and enters full
     * screen.
     */
    @BindView(R.id.activity_third_movie_detail_play_res_rv)
    public TvRecyclerView mRecyclerView;
    @BindView(R.id.activity_third_movie_detail_score_tv)
    public TextView mScoreTv;
    @BindView(R.id.activity_third_movie_detail_play_res_layout)
    public ViewGroup mPlayResLayout;
    @BindView(R.id.activity_third_movie_detail_play_res_source_tv)
    public TextView mSourceTv;
    /**
     * Shown only when the source type is 4. A click sets jxLineSwitchRequested, so onPlay moves to
     * the next parse line.
     */
    @BindView(R.id.activity_third_movie_detail_line_btn)
    public ViewGroup mChangeLineBtn;
    @BindView(R.id.activity_third_movie_detail_disclaimer_btn)
    public ViewGroup mDisclaimerBtn;
    @BindView(R.id.activity_third_movie_detail_full_screen_btn)
    public View mFullScreenBtn;
    /**
     * showZanHint shows it at most once per calendar day, and onZanClick hides it.
     */
    @BindView(R.id.activity_third_movie_detail_zan_hint_tv)
    public View mZanClickHint;

    /**
     * Episode picker opened from the player. It is kept here so switchEpisode can keep its
     * selection in step. It is cleared when an episode is picked and in onStop.
     */
    public PlaySourceDialog playSourceDialog;

    // ---------------------------------------------------------------- 跳过片头片尾
    public boolean    skipTimeSwitchOn;
    /**
     * Start offset used only when the switch is on and the episode would otherwise start at 0 or
     * earlier. It is cast straight into a DataSource position, so it uses the same units as player
     * positions. A value of 0 turns it off.
     */
    public long       skipHeadDuration;
    /**
     * When the time left in the episode drops to this value or lower, the progress handler stops
     * playback and moves to the next episode. A value of 0 turns it off.
     */
    public long       skipTailDuration;
    /**
     * Set whenever a start offset is applied. The player start event then shows the head-skip
     * toast and clears it.
     */
    public boolean    pendingSkipHead;
    /**
     * Both toast flags are only ever set to true in this class, so each skip toast appears at most
     * once per activity instance.
     */
    public boolean    skipHeadToasted;
    public boolean    skipTailToasted;

    /**
     * Both layout params stay null until the runnable posted in initView runs. Until then,
     * entering and leaving full screen do nothing.
     */
    public ConstraintLayout.LayoutParams normalLayoutParams;
    public ConstraintLayout.LayoutParams fullScreenLayoutParams;
    public boolean isFullScreen;

    public String movieId;
    public int sourceId;
    /**
     * Passed to the playback-source dialog opened from the detail screen.
     */
    public String searchKey;

    /**
     * Null until showVideoDetail receives a detail. The tab listener, the click handlers and
     * resumePlayback return early while it is null.
     */
    public ThirdVideoDetail videoDetail;

    /**
     * The stored row for this movie id and source id, if any. savePlayHistory creates it from
     * videoDetail on the first save.
     */
    public PlayHistory playHistory;
    /**
     * Non-null exactly when the movie is stored as a favourite. toggleCollection flips it, and the
     * collection icon follows it.
     */
    public Collection collection;

    public String jxUrl;                               // 记录使用的哪个解析地址
    public boolean hasJxPrefix;                        // url是否带####前缀

    public int curTabIndex;                            // 当前选中的Tab index
    public int curIndex;                               // 当前点击的剧集
    /**
     * Progress events update this value. While it is 0, savePlayHistory writes nothing.
     */
    public int curPosition;                            // 当前播放的资源时间位置
    public int duration;                               // 时长

    /**
     * Set only by the first start event after the activity is created. reportPlayDuration measures
     * wall-clock minutes from this moment.
     */
    public long playStartTime;                         // 起播时间（用于上报播放时长）

    public boolean isBde4Retrying;                     // 用于标记如果是BDE4源，URL失败的情况下需要换线路尝试
    /**
     * Also used as the attempt counter by retryJxParse. A successful parse for source 1108, or
     * arming base-URL rotation, resets it to 0.
     */
    public int bde4RetryCount;                         // 重试次数

    /**
     * onPlay reads this flag and clears it, so one click advances the parse line only once.
     */
    public boolean jxLineSwitchRequested;              // 标记是否点击了切换解析线路

    /**
     * Dismissed with state loss allowed on a new intent and in onStop.
     */
    public DialogFragment currentDialog;

    /**
     * Created in initListeners and registered as the player's data provider. Its playInfo and
     * lastResult are what the retry helpers work from.
     */
    public PlayUrlController playUrlController;

    public ResTitleAdapter resTitleAdapter;
    public LineAdapter lineAdapter;

    public PlayerFragment playerFragment;

    /**
     * Connects the player callbacks and the list listeners. It dereferences playerFragment, which
     * initView assigns.
     */
    @Override
    public void initListeners() {
        playerFragment.setEventListener(this);
        playUrlController = new PlayUrlController();
        playerFragment.setDataProvider(playUrlController);
        // Selecting a tab loads that line's episodes into the list. Selections made before the
        // detail has arrived are ignored.
        mResTitleTabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                if (videoDetail == null)
                    return;
                Logger.print("onTabSelected position=" + tab.getPosition() + " mCurPlayTabIndex=" + curTabIndex);
                loadPlaySourceTab(tab.getPosition());
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {
            }
        });
        mResTitleRecyclerView.setOnItemListener(new OnItemListener() {
            // Moving focus onto a group header acts the same as clicking it. For example, focusing
            // group 3 highlights it and scrolls the episode list to episode 30.
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                onItemClicked(parent, itemView, position);
            }

            @Override
            public void onItemClicked(TvRecyclerView parent, View itemView, int position) {
                if (resTitleAdapter != null && resTitleAdapter.getSelectedIndex() != position) {
                    resTitleAdapter.selectGroup(position);
                    mRecyclerView.smoothScrollToPositionWithOffset(position * 10, 0);
                }
            }
        });
        mRecyclerView.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // A focused episode grows to 1.1 times its size over 300 ms. Losing focus brings
                // it back to 1.0.
                itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
                if (resTitleAdapter != null && resTitleAdapter.getSelectedIndex() != position) {
                    resTitleAdapter.setSelectedIndex(position);
                }
            }

            @Override
            public void onItemUnselected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
            }

            @Override
            public void onItemClicked(TvRecyclerView parent, View itemView, int position) {
                // Plays the clicked episode only if it is not the one already selected, or if the
                // user has not picked anything on this tab yet. Clicking the playing episode again
                // just enters full screen.
                if (!lineAdapter.userSelected || position != lineAdapter.getSelectedIndex()) {
                    if (!lineAdapter.userSelected) {
                        jxUrl = "";
                    }
                    lineAdapter.userSelected = true;
                    switchEpisode(position);

                }
                enterFullScreen();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_movie_detail;
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Views must be bound before loadSkipSettings and the view setup below use them.
        ButterKnife.bind(this);

        loadSkipSettings();

        // 默认隐藏切换线路
        mChangeLineBtn.setVisibility(View.GONE);

        playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentById(R.id.activity_third_movie_detail_video_view);

        // The params are read in a posted runnable so they reflect the laid-out container.
        mVideoViewLayout.post(new Runnable() {
            @Override
            public void run() {
                normalLayoutParams = (ConstraintLayout.LayoutParams) mVideoViewLayout.getLayoutParams();
                // Full-screen params fill the parent with no top or left margin.
                fullScreenLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                fullScreenLayoutParams.topMargin = 0;
                fullScreenLayoutParams.leftMargin = 0;
            }
        });

        // Both adapters must exist before initFromIntent, because the code that path starts later
        // uses lineAdapter and resTitleAdapter.
        lineAdapter = new LineAdapter();
        mRecyclerView.setAdapter(lineAdapter);

        resTitleAdapter = new ResTitleAdapter();
        mResTitleRecyclerView.setAdapter(resTitleAdapter);

        initFromIntent(getIntent());
    }

    @Override
    public void loadData() {
        // Shows the loading view, then asks the presenter for the detail. showVideoDetail hides
        // the loading view when it gets a non-null detail.
        showLoading();
        presenter.loadDetail(movieId, sourceId);
    }

    /**
     * Fills in the header from the detail and builds one tab per line. It then leads into playback
     * through maybeShowRewardDialog. A null detail shows the empty hint instead.
     */
    public void showVideoDetail(ThirdVideoDetail videoDetail) {
        if (videoDetail != null) {
            hideLoading();
            this.videoDetail = videoDetail;

            // Name, state, note and description are rendered as HTML. For the subtitle, a
            // non-empty note takes priority over state.
            mTitleTv.setText(TextUtils.isEmpty(videoDetail.name) ? "" : Html.fromHtml(videoDetail.name));
            if (TextUtils.isEmpty(videoDetail.note)) {
                mSubtitleTv.setText(TextUtils.isEmpty(videoDetail.state) ? "" : Html.fromHtml(videoDetail.state));
            } else {
                mSubtitleTv.setText(Html.fromHtml(videoDetail.note));
            }
            mInfo1Tv.setText(videoDetail.getInfosStr());
            mInfo2Tv.setText(videoDetail.getActorsStr());
            mInfo3Tv.setText(TextUtils.isEmpty(videoDetail.des) ? "" : Html.fromHtml(videoDetail.des));
            mSourceTv.setText(getResources().getString(R.string.third_movie_res_source_hint, videoDetail.source.title));
            // Type 4 sources show the change-line button and hide the disclaimer. Every other type
            // does the opposite.
            mChangeLineBtn.setVisibility(videoDetail.source.type == 4 ? View.VISIBLE : View.GONE);
            mDisclaimerBtn.setVisibility(videoDetail.source.type != 4 ? View.VISIBLE : View.GONE);

            try {
                if (CollectionUtils.isNotEmpty(videoDetail.playSourceList)) {
                    // Clamps a saved tab index to the last tab. For example, history tab 3 with
                    // only 2 lines becomes 1.
                    if (curTabIndex >= videoDetail.playSourceList.size())
                        curTabIndex = videoDetail.playSourceList.size() - 1;

                    // Clears the tabs so a detail loaded by a new intent replaces the old tabs
                    // rather than adding to them.
                    mResTitleTabLayout.removeAllTabs();
                    mResTitleTabLayout.setVisibility(this.videoDetail.playSourceList.size() == 1 ? View.GONE : View.VISIBLE);
                    for (int i = 0; i < videoDetail.playSourceList.size(); ++ i) {
                        PlaySourceList playSourceList = videoDetail.playSourceList.get(i);
                        TvTabLayout.Tab newTab = mResTitleTabLayout.newTab().setCustomView(R.layout.item_third_movie_play_res_line_tab);
                        newTab.setText(playSourceList.title);
                        // Only the saved tab is added in the selected state.
                        mResTitleTabLayout.addTab(newTab, i == curTabIndex);
                    }
                    loadPlaySourceTab(curTabIndex);

                    // Playback starts from here. Either the reward dialog resumes playback when it
                    // closes, or resumePlayback runs at once.
                    maybeShowRewardDialog();
                    showZanHint();  // 显示点赞引导气泡
                } else {
                    // With no lines there is nothing to play, so the screen closes and a toast
                    // explains why.
                    finish();
                    ToastUtils.showShort("本影片没有播放源，请选择其它资源");
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                ToastUtils.showShort("资源出错了，请退出重试或选择其它资源");
            }
        } else {
            showEmptyHint();
        }
    }

    /**
     * Pauses the player while the interstitial is shown and resumes it when the ad closes. If no
     * ad is available, it falls back to showSupportAd.
     */
    private void showUnlockAd() {
        GdtAdManager.getInstance().loadInterstitial(this, "YOUR_UNLOCK_AD_POS_ID", new GdtAdManager.AdCallback() {
            @Override
            public void onADExposure() {
                playerFragment.pausePlayback();
            }

            @Override
            public void onADClosed() {
                playerFragment.resumeIfNotPaused();
            }

            @Override
            public void onNoAd() {
                showSupportAd();
            }
        });
    }

    /**
     * Same pause and resume handling, but for the second ad position. If no ad is available, it
     * shows a support toast.
     */
    private void showSupportAd() {
        GdtAdManager.getInstance().loadInterstitial(this, "YOUR_SUPPORT_AD_POS_ID", new GdtAdManager.AdCallback() {
            @Override
            public void onADExposure() {
                playerFragment.pausePlayback();
            }

            @Override
            public void onADClosed() {
                playerFragment.resumeIfNotPaused();
            }

            @Override
            public void onNoAd() {
                ToastUtils.showShort(R.string.third_movie_res_source_support);
            }
        });
    }

    private void loadPlaySourceTab(int position) {
        Logger.print("position=" + position + " mCurPlayTabIndex=" + curTabIndex);
        // userSelected is true only when returning to the tab that is currently playing. On any
        // other tab, the first episode click always switches.
        lineAdapter.userSelected = position == curTabIndex;
        lineAdapter.setPlaySources(videoDetail.playSourceList.get(position).playSources);
        // Passes the new line's episode count to resTitleAdapter, then restores the selection to
        // curIndex.
        resTitleAdapter.setItemCount(videoDetail.playSourceList.get(position).playSources.size());
        scrollToEpisode(curIndex);
        // Hides the group header row when the line has no episodes.
        if (resTitleAdapter.getItemCount() == 0) {
            mResTitleRecyclerView.setVisibility(View.GONE);
        } else {
            mResTitleRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The player's data provider. It receives the episode DataSource built by playSource and
     * resolves a playable URL through the presenter. It then starts playback through startPlayWith
     * or clears it through resetWithBundle. playInfo holds the last DataSource started and is
     * reused by the retry helpers. lastResult keeps the parse result for the alternate-URL
     * fallback.
     */
    public class PlayUrlController extends BasePlayController {

        public DataSource playInfo;
        public LoadPlayUrlResult lastResult;
        /**
         * Indexes ThirdSourceManager.jxApis. It is also stored as the DataSource tag and shown
         * 1-based in the parsing hint.
         */
        public int jxLineIndex = 0;   // 当前使用的解析线路下标

        @Override
        public void onPlay(final DataSource dataSource) {
            if (videoDetail.source.type == 4) {
                if (TextUtils.isEmpty(jxUrl)) {
                    jxLineIndex = 0;
                } else {
                    if (jxLineIndex <= 0) {
                        for (int i = 0; i < ThirdSourceManager.jxApis.size(); i++) {
                            if (TextUtils.equals(ThirdSourceManager.jxApis.get(i).jxUrl, jxUrl))
                                jxLineIndex = i;
                        }
                    }
                    if (jxLineIndex < 0) {
                        jxLineIndex = 0;
                    } else {
                        if (jxLineSwitchRequested) {
                            jxLineSwitchRequested = false;
                            jxLineIndex = jxLineIndex == ThirdSourceManager.jxApis.size() - 1 ? 0 : jxLineIndex + 1;
                        }
                    }
                }
            }
            // Resets the base controller's state before the URL request starts.
            resetState();
            tryPlayUrl(dataSource);
        }

        private void tryPlayUrl(final DataSource dataSource) {
            if (dataSource != null && presenter != null) {
                if (videoDetail.source.type == 4) {
                    // For type 4 sources, the chosen line index goes onto the DataSource as its
                    // tag before the presenter request.
                    dataSource.setTag(String.valueOf(jxLineIndex));
                    showParsingLineHint();
                } else {
                    showParsingHintForSource();
                }

                presenter.loadPlayUrl(videoDetail, dataSource, new ResponseCallback<LoadPlayUrlResult>() {
                    @Override
                    public void onSuccess(LoadPlayUrlResult result) {
                        // In non-debug builds, a true DimenUtils.shouldBlockPlayback() releases
                        // the sniffer and drops the result, so nothing starts.
                        if (!AppConfig.isDebug && DimenUtils.shouldBlockPlayback()) {
                            PlayUrlSniffer.getInstance(getApplicationContext()).release();
                            return;
                        }
                        if (result.hasData()) {
                            Logger.print("play url1 = " + result.playUrl, "play url2 = " + result.playUrl2);
                            if (hasJxPrefix && DimenUtils.shouldBlockPlayback()) {
                                PlayUrlSniffer.getInstance(getApplicationContext()).release();
                                return;
                            }

                            if (videoDetail.source.type == 4) {
                                // Remembers the parse line that worked. savePlayHistory stores it,
                                // and onPlay looks it up next time.
                                jxUrl = ThirdSourceManager.jxApis.get(jxLineIndex).jxUrl;
                            }

                            // A new DataSource carries the resolved URL and keeps the episode's
                            // title and id.
                            DataSource playUrl = new DataSource(result.playUrl);
                            playUrl.setTitle(dataSource.getTitle());
                            playUrl.setId(dataSource.getId());

                            int position = dataSource.getPosition();
                            // The head skip applies only when the start position is 0 or lower.
                            // For example, with skipHeadDuration 90000 a fresh episode starts at
                            // 90000, but a resumed position of 500000 is kept.
                            if (skipTimeSwitchOn && position <= 0 && skipHeadDuration > 0) {
                                position = (int) skipHeadDuration;
                                pendingSkipHead = true;
                            }
                            playUrl.setPosition(position);

                            // BDE4 线路处理
                            if (videoDetail.source.id == 1108) {
                                // A successful parse for source 1108 restarts retryJxParse's
                                // count, allowing up to two re-parses after later errors.
                                bde4RetryCount = 0;
                            } else if (videoDetail.source.id == 1041) {
                                // For source 1041, base-URL rotation in retryBde4Url is armed only
                                // if all of these hold: the URL is non-empty, it does not contain
                                // "bde4", and its base is one of the configured bde4 bases.
                                PlayUrlSniffer.getInstance(getApplicationContext()).release();
                                if (!TextUtils.isEmpty(playUrl.getUrl())
                                        && !playUrl.getUrl().contains("bde4")
                                        && !AppConfig.getConfig().getBde4Urls().isEmpty()) {
                                        String oldBaseUrl = DimenUtils.getBaseUrl(playUrl.getUrl());
                                        Logger.print("zzssqq", "baseUrl=" + oldBaseUrl);
                                        if (AppConfig.getConfig().getBde4Urls().contains(oldBaseUrl)) {
                                            isBde4Retrying = true;
                                            bde4RetryCount = 0;
                                        }
                                }
                            }

                            // Headers are attached only when the result has a non-empty map.
                            if (result.headers != null && !result.headers.isEmpty()) {
                                playUrl.setHeaders(result.headers);
                                Logger.print("play headers = " + result.headers);
                            }

                            // Kept so that, after a player error, playPendingUrl can try playUrl2
                            // with headers2.
                            lastResult = result;
                            startPlayWith(playUrl);
                        } else {
                            lastResult = null;
                            // An empty result clears playInfo and resets the player with an empty
                            // bundle.
                            resetWithBundle(BundleFactory.create());
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        // For type 4 sources, each error moves on to the next parse line and tries
                        // again until the last line has failed. For example, with 3 lines the
                        // tries go 0, 1, 2 and then reset.
                        if (videoDetail.source.type == 4) {
                            if (jxLineIndex != ThirdSourceManager.jxApis.size() - 1) {
                                jxLineIndex++;
                                tryPlayUrl(dataSource);
                                return;
                            }
                        }
                        jxUrl = "";
                        lastResult = null;
                        resetWithBundle(BundleFactory.create());
                    }
                });
            }
        }

        private void showParsingLineHint() {
            // Builds a 1-based progress hint. For example, index 1 of 3 lines gives "2/3". The
            // text goes into the player's group value under key_parse_play_url_hint.
            String content = jxLineIndex + 1 + "/" + ThirdSourceManager.jxApis.size() + "解析线路 " + "正在解析视频地址";
            playerFragment.getReceiverGroup().getGroupValue().put("key_parse_play_url_hint", content);
        }

        private void showParsingHintForSource() {
            // isJx sources get the "parsing" wording, and all others get the "loading" wording.
            if (videoDetail.source.isJx) {
                playerFragment.getReceiverGroup().getGroupValue().put("key_parse_play_url_hint", "正在解析视频地址");
            } else {
                playerFragment.getReceiverGroup().getGroupValue().put("key_parse_play_url_hint", "正在加载视频地址");
            }
        }

        /**
         * playInfo is nulled on reset and set on start. retryBde4Url and retryJxParse stop when it
         * is null.
         */
        private void resetWithBundle(@NonNull Bundle bundle) {
            this.playInfo = null;
            onReset(bundle);
        }

        private void startPlayWith(@NonNull DataSource dataSource) {
            this.playInfo = dataSource;
            onStart(dataSource);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void destroy() {
        }

        /**
         * Used by the retry paths. It reuses playInfo when there is one, changing only its URL so
         * title, id and position stay. Otherwise it builds a new source at 0 or at the head
         * offset. Headers are replaced only when the new map is non-empty. Otherwise a reused
         * playInfo keeps its old headers.
         */
        public void startPlayUrl(final String playUrl, final HashMap<String, String> headers) {
            if (playInfo != null) {
                playInfo.setUrl(playUrl);
            } else {
                playInfo = new DataSource(playUrl);

                int position = 0;
                if (skipTimeSwitchOn && skipHeadDuration > 0) {
                    position = (int) skipHeadDuration;
                    pendingSkipHead = true;
                }
                playInfo.setPosition(position);
            }
            if (headers != null && !headers.isEmpty()) {
                playInfo.setHeaders(headers);
            }
            startPlayWith(playInfo);
        }
    }

    /**
     * Builds a DataSource from the episode's URL, title and id and passes it to the player with
     * the start position. It then saves history. A null episode does nothing.
     */
    private void playSource(PlaySource playSource, final int position) {
        if (playSource != null) {
            DataSource dataSource = new DataSource(playSource.url);
            dataSource.setTitle(playSource.title);
            dataSource.setId(playSource.id);

            playerFragment.playData(dataSource, position);
            savePlayHistory();
        }
    }

    /**
     * Moves to the episode after the selected one and does nothing at the end of the list. The
     * list is scrolled only when it is visible, that is, outside full screen.
     */
    private void playNextEpisode() {
        int newIndex = lineAdapter.getSelectedIndex() + 1;
        if (newIndex < lineAdapter.getItemCount()) {
            switchEpisode(newIndex);
            if (!isFullScreen) {
                scrollToEpisode(newIndex);
            }
        }
    }

    /**
     * Updates the open dialog and the adapter, records the tab and index, clears the tracked
     * progress, then starts the episode from 0.
     */
    private void switchEpisode(int position) {
        if (playSourceDialog != null) {
            playSourceDialog.setSelectedIndex(position);
        }
        lineAdapter.setSelectedIndex(position);

        // 保存对应的tab和index信息
        curTabIndex = mResTitleTabLayout.getSelectedTabPosition();
        curIndex = lineAdapter.getSelectedIndex();
        // Zeroing progress makes the savePlayHistory call inside playSource return early, so the
        // new episode is not saved until progress arrives.
        curPosition = 0;
        duration = 0;
        playSource(lineAdapter.getItem(position), 0);
    }

    /**
     * Each call advances the counter and swaps the base of playInfo's URL for the configured base
     * at that index, then retries after 400 ms. With 3 bases the retries use indexes 1 and 2, and
     * the third call stops rotation. Rotation also stops at once when playInfo is null.
     */
    private void retryBde4Url() {
        if (isBde4Retrying) {
            bde4RetryCount ++;
            if (playUrlController.playInfo == null || bde4RetryCount >= AppConfig.getConfig().getBde4Urls().size()) {
                isBde4Retrying = false;
                bde4RetryCount = 0;
            } else {
                String oldUrl = playUrlController.playInfo.getUrl();
                String oldBaseUrl = DimenUtils.getBaseUrl(playUrlController.playInfo.getUrl());
                final String newUrl = oldUrl.replace(oldBaseUrl, AppConfig.getConfig().getBde4Urls().get(bde4RetryCount));
                Logger.print("zzssqq", "oldbaseurl=" + oldBaseUrl, "playurl=" + oldUrl);
                // 延时重试
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playUrlController.startPlayUrl(newUrl, null);
                    }
                }, 400L);
            }
        }
    }

    /**
     * Requests a fresh URL for the current playInfo. The counter goes 1 and 2 for retries, and a
     * third call resets it without retrying. A success starts the new URL after 400 ms, and an
     * error resets the player.
     */
    private void retryJxParse() {
        bde4RetryCount ++;
        if (playUrlController.playInfo == null || bde4RetryCount >= 3) {
            bde4RetryCount = 0;
        } else {
            K365SourceApi.getInstance().requestPlayUrl(presenter.getApi(), videoDetail.source, playUrlController.playInfo, new ResponseCallback<LoadPlayUrlResult>() {
                @Override
                public void onSuccess(final LoadPlayUrlResult loadResult) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playUrlController.startPlayUrl(loadResult.playUrl, loadResult.headers);
                        }
                    }, 400L);
                }

                @Override
                public void onError(ApiError error) {
                    playUrlController.resetWithBundle(BundleFactory.create());
                }
            });
        }
    }

    /**
     * One-shot fallback to the result's second URL. lastResult is cleared whether or not playUrl2
     * exists, so a second error does not try it again.
     */
    private void playPendingUrl() {
        if (playUrlController.lastResult != null) {
            final String playUrl = playUrlController.lastResult.playUrl2;
            if (!TextUtils.isEmpty(playUrl)) {
                final HashMap<String, String> headers = playUrlController.lastResult.headers2;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playUrlController.startPlayUrl(playUrl, headers);
                    }
                }, 400L);
            }
            playUrlController.lastResult = null;
        }
    }

    /**
     * Returns true only when it actually left full screen, so onBackPressed can consume the key.
     * It restores the lists, moves focus to the full-screen button and scrolls back to the playing
     * episode.
     */
    private boolean exitFullScreen() {
        if (isFullScreen && normalLayoutParams != null) {
            isFullScreen = false;
            mPlayResLayout.setVisibility(View.VISIBLE);
            mVideoViewLayout.setLayoutParams(normalLayoutParams);
            playerFragment.setLandscape(isFullScreen);
            mFullScreenBtn.requestFocus();
            if (lineAdapter != null) {
                scrollToEpisode(lineAdapter.getSelectedIndex());
            }
            return true;
        }
        return false;
    }

    private void enterFullScreen() {
        if (!isFullScreen && fullScreenLayoutParams != null) {
            isFullScreen = true;
            mVideoViewLayout.setLayoutParams(fullScreenLayoutParams);
            // bringToFront makes the expanded video container draw above the detail content.
            mVideoViewLayout.bringToFront();
            playerFragment.setLandscape(isFullScreen);
            mVideoViewLayout.requestFocus();
        }
    }

    @OnClick({R.id.activity_third_movie_detail_collection_btn,
            R.id.activity_third_movie_detail_playback_source_btn,
            R.id.activity_third_movie_detail_full_screen_btn,
            R.id.activity_third_movie_detail_line_btn,
            R.id.activity_third_movie_detail_info2_tv,
            R.id.activity_third_movie_detail_info3_tv,
            R.id.activity_third_movie_detail_disclaimer_btn,
            R.id.activity_third_movie_detail_zan_btn})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.activity_third_movie_detail_full_screen_btn:
                enterFullScreen();
                break;
            case R.id.activity_third_movie_detail_collection_btn:
                toggleCollection();
                break;
            case R.id.activity_third_movie_detail_playback_source_btn:
                if (!isFinishing()) {
                    // Kept in currentDialog so a new intent or onStop can dismiss it.
                    currentDialog = SourceDialogs.showPlaybackSource(getSupportFragmentManager(), searchKey);
                }
                break;
            case R.id.activity_third_movie_detail_line_btn: {
                if (videoDetail != null) {
                    // Replays the current episode from curPosition with the switch flag set.
                    // onPlay then advances the parse line and playback resumes near the same
                    // point.
                    jxLineSwitchRequested = true;
                    PlaySource playSource = lineAdapter.getItem(lineAdapter.getSelectedIndex());
                    playSource(playSource, curPosition);
                }
                break;
            }
            case R.id.activity_third_movie_detail_info2_tv:
                if (videoDetail != null && !isFinishing()) {
                    // Shows the info and actor strings together, separated by an HTML line break.
                    TextInfoDialogFragment.showText(getSupportFragmentManager(), videoDetail.getInfosStr() + "<br>" + videoDetail.getActorsStr());
                }
                break;
            case R.id.activity_third_movie_detail_info3_tv:
                if (videoDetail != null && !isFinishing()) {
                    TextInfoDialogFragment.showText(getSupportFragmentManager(), videoDetail.des);
                }
                break;
            case R.id.activity_third_movie_detail_disclaimer_btn: {
                if (!isFinishing()) {
                    String note = "APP仅提供资源搜索功能，通过搜索连接到第三方网页，播放的内容由各大视频网站提供，本APP不提供影片资源存储，也不参与制作、录制、上传。"
                            + "本APP仅供作者测试和学习使用，如果搜索到的内容侵犯了您的权益请邮件告知作者，收到邮件后将尽快断开相关网页搜索连接结果！";
                    TextInfoDialogFragment.showText(getSupportFragmentManager(), note);
                }
                break;
            }
            case R.id.activity_third_movie_detail_zan_btn:
                onZanClick();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the hint bubble and shows the unlock ad. When a detail is loaded, it also logs an
     * analytics event with the source title and movie name.
     */
    private void onZanClick() {
        mZanClickHint.setVisibility(View.GONE);
        showUnlockAd();
        if (videoDetail != null) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("third_resource", videoDetail.source.title);
            param.put("movie_name", videoDetail.name);
            MobclickAgent.onEventObject(
                    getApplicationContext(),
                    "third_play_source_support",
                    param);
        }
    }

    /**
     * Runs from initView and onNewIntent. History is loaded before loadData so curTabIndex and
     * curIndex are ready when showVideoDetail runs. movieId must be present, because startsWith is
     * called on it.
     */
    private void initFromIntent(Intent intent) {
        movieId = intent.getStringExtra(MOVIE_ID_KEY);
        hasJxPrefix = movieId.startsWith("####");
        // replace removes every "####" in the id, not only the leading one.
        movieId = movieId.replace("####", "");
        sourceId = intent.getIntExtra(SOURCE_TITLE_KEY, 0);
        mScoreTv.setVisibility(View.INVISIBLE);
        searchKey = intent.getStringExtra(SEARCH_KEY_KEY);

        loadPlayHistory();
        refreshCollectionState();
        loadData();

        try {
            SearchHistory.getInstance().contains(AppConfig.DEFAULT_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Focus is requested now and again after the next layout pass, so the full-screen button
        // ends up focused.
        mFullScreenBtn.requestFocus();
        mFullScreenBtn.post(new Runnable() {
            @Override
            public void run() {
                mFullScreenBtn.requestFocus();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes first to the player, then to leaving full screen. Only if neither handles it
        // does the activity close.
        if ((playerFragment != null && playerFragment.onBackPressed())
                || exitFullScreen()) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the sniffer only if an instance already exists, so none is created just to
        // release it.
        if (PlayUrlSniffer.hasInstance()) {
            PlayUrlSniffer.getInstance(App.getInstance()).release();
        }
    }

    /**
     * 当“简介”获取焦点时，点击下键将焦点移到全屏按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            View currentFocusView = getCurrentFocus();
            if (currentFocusView != null && currentFocusView.getId() == R.id.activity_third_movie_detail_info3_tv) {
                mFullScreenBtn.requestFocus();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reuses this activity for another movie. It closes any open dialog, then reloads history,
     * favourite state and the detail from the new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (currentDialog != null) {
            currentDialog.dismissAllowingStateLoss();
            currentDialog = null;
        }

        initFromIntent(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves progress and reports watch time whenever the screen stops. Dialogs are dismissed
        // allowing state loss, since state may already be saved by now.
        savePlayHistory();
        reportPlayDuration();
        if (currentDialog != null) {
            currentDialog.dismissAllowingStateLoss();
            currentDialog = null;
        }
        if (playSourceDialog != null) {
            playSourceDialog.dismissAllowingStateLoss();
            playSourceDialog = null;
        }
    }

    /**
     * On first use it stores a time 1 to 5 days in the past. A seed 5 days back shows the dialog
     * at once, while a seed 3 days back waits two more days. After that the dialog appears at most
     * once every 5 days. Every path, including exceptions and closing the dialog, ends in
     * resumePlayback.
     */
    private void maybeShowRewardDialog() {
        try {
            long lastDateTime = PreferenceUtils.getLong("reward_video_ad_dialog_show_time", 0);
            if (lastDateTime == 0) {
                int unitsBefore = -(new Random().nextInt(5) + 1);
                lastDateTime = DateUtils.addUnits(System.currentTimeMillis(), unitsBefore, TimeConstants.DAY);
                PreferenceUtils.putLong("reward_video_ad_dialog_show_time", lastDateTime);
            }
            if (Math.abs(DateUtils.unitsBetween(lastDateTime, TimeConstants.DAY)) >= 5) {
                PreferenceUtils.putLong("reward_video_ad_dialog_show_time", System.currentTimeMillis());
                RewardVideoAdHintDialogFragment fragment = RewardVideoAdHintDialogFragment.newInstance(getSupportFragmentManager());
                fragment.setOnDismissListener(new DialogListeners.DismissListener() {
                    @Override
                    public void onDismiss() {
                        resumePlayback();
                    }
                });
            } else {
                resumePlayback();
            }
        } catch (Exception e) {
            Logger.print("show msg dialog error", e);
            resumePlayback();
        }
    }

    /**
     * 查询收藏状态
     */
    private void refreshCollectionState() {
        try {
            // Queries by movieId and sourceId, with the source id passed as a string.
            collection = LitePal.where("movieId = ? and sourceId = ?", movieId, String.valueOf(sourceId)).findFirst(Collection.class);
        } catch (Exception e) {
            Logger.print("findCollection error", e);
        }
        if (collection != null) {
            mCollectionIconIv.setImageResource(R.drawable.icon_collectioned);
        } else {
            mCollectionIconIv.setImageResource(R.drawable.icon_collection);
        }
    }

    /**
     * Saves a Collection built from videoDetail, or deletes the stored one, flipping the icon
     * first. Errors are logged.
     */
    private void toggleCollection() {
        try {
            if (collection == null) {
                mCollectionIconIv.setImageResource(R.drawable.icon_collectioned);
                collection = Collection.get(videoDetail);
                collection.save();
            } else {
                mCollectionIconIv.setImageResource(R.drawable.icon_collection);
                collection.delete();
                collection = null;
            }
        } catch (Exception e) {
            Logger.print("saveOrDeleteCollection error", e);
        }
    }

    /**
     * Restores tab, episode, parse URL and progress from the stored row. Without a row, tab and
     * episode become 0 and jxUrl becomes empty.
     */
    private void loadPlayHistory() {
        try {
            playHistory = LitePal.where("movieId = ? and sourceId = ?", movieId, String.valueOf(sourceId)).findFirst(PlayHistory.class);
        } catch (Exception e) {
            Logger.print("findPlayHistory error", e);
        }
        if (playHistory != null) {
            curPosition = playHistory.getCurPosition();
            duration = playHistory.getDuration();
        }
        curTabIndex = playHistory != null ? playHistory.getCurTabIndex() : 0;
        curIndex = playHistory != null ? playHistory.getCurIndex() : 0;
        jxUrl = playHistory != null ? playHistory.getJxUrl() : "";
    }

    /**
     * Writes the current tab, episode, parse URL, progress and a formatted timestamp. Nothing is
     * written when progress is 0, when the detail or its lines are missing, or when the indexes
     * are out of range. saveOrUpdate with the movieId and sourceId condition updates the matching
     * row or inserts one.
     */
    synchronized private void savePlayHistory() {
        Logger.print("savePlayHistory, mCurPlayTabIndex = ", curTabIndex);
        if (curPosition == 0
                || videoDetail == null
                || CollectionUtils.isEmpty(videoDetail.playSourceList)
                || lineAdapter == null
                || curTabIndex < 0
                || curIndex < 0) {
            return;
        }

        if (playHistory == null) {
            playHistory = PlayHistory.get(videoDetail);
        }
        try {
            PlaySourceList tab = videoDetail.playSourceList.get(curTabIndex);
            if (tab != null && CollectionUtils.isNotEmpty(tab.playSources) && curIndex < tab.playSources.size()) {
                PlaySource playSource = tab.playSources.get(curIndex);
                if (playSource != null) {
                    playHistory.setCover(videoDetail.pic);
                    playHistory.setJxUrl(jxUrl);
                    playHistory.setCurTabIndex(curTabIndex);
                    playHistory.setCurIndex(curIndex);
                    playHistory.setCurPlaySourceTitle(playSource.title);
                    playHistory.setCurPlaySourceUrl(playSource.url);
                    playHistory.setCurPosition(curPosition);
                    playHistory.setDuration(duration);
                    playHistory.setLastDateTime(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date()));
                    playHistory.saveOrUpdate("movieId = ? and sourceId = ?", movieId, String.valueOf(sourceId));
                }
            }
        } catch (Exception e) {
            Logger.print("savePlayHistory error", e);
        }
    }

    /**
     * Picks the episode to resume. If the stored URL no longer matches episode curIndex, it
     * searches the list by URL. An episode that is nearly finished moves on to the next one from
     * 0. For example, duration 2700000 and position 2600000 leave 100000, which is within 120000,
     * so the next episode plays. A null episode leaves playSource doing nothing.
     */
    private void resumePlayback() {
        if (videoDetail == null || CollectionUtils.isEmpty(videoDetail.playSourceList)) {
            return;
        }

        PlaySource data = lineAdapter.getItem(curIndex);
        if (data != null) {
            if (playHistory != null && !TextUtils.equals(playHistory.getCurPlaySourceUrl(), data.url)) {
                for (int i = 0; i < lineAdapter.getItemCount(); i++) {
                    PlaySource curSource = lineAdapter.getItem(i);
                    if (curSource != null) {
                        if (TextUtils.equals(playHistory.getCurPlaySourceUrl(), curSource.url)) {
                            curIndex = i;
                            data = curSource;
                            break;
                        }
                    }
                }
            }

            boolean isPlayNextIfCompleted = curPosition > 0 && duration > 0 && duration - curPosition <= 120000f;
            if (isPlayNextIfCompleted && curIndex + 1 < lineAdapter.getItemCount()) {
                curPosition = 0;
                data = lineAdapter.getItem(++curIndex);
                if (data != null) {
                    ToastUtils.showShort("已观看至片尾，自动切换到 " + data.title);
                }
            }
        }
        scrollToEpisode(curIndex);
        playSource(data, curPosition);
    }

    /**
     * Shows the bubble when no time is stored or the stored time is not today, and stores now.
     */
    private void showZanHint() {
        long time = PreferenceUtils.getLong("sp_key_zan_click_hint_last_time", 0);
        if (time <= 0 || !DateUtils.isToday(time)) {
            PreferenceUtils.putLong("sp_key_zan_click_hint_last_time", System.currentTimeMillis());
            mZanClickHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter hides the field of the same name. Groups hold ten episodes, so episode 23
     * selects group 2 and scrolls to episode 20. The 50 ms delay gives the adapters time to update
     * before scrolling.
     */
    private void scrollToEpisode(final int curIndex) {
        lineAdapter.setSelectedIndex(curIndex);
        final int pos = curIndex / 10;
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resTitleAdapter != null) {
                    resTitleAdapter.selectGroup(pos);
                }
                mResTitleRecyclerView.scrollToPosition(pos);
                mRecyclerView.scrollToPositionWithOffset(pos * 10, 0);
                mRecyclerView.setSelectedPosition(curIndex);
            }
        }, 50);
    }

    /**
     * sourceId is stored under SOURCE_TITLE_KEY, from which initFromIntent reads it back.
     */
    public static void start(Context context, String movieId, String searchKey, int sourceId) {
        Intent intent = new Intent(context, ThirdMovieDetailActivity.class);
        intent.putExtra(MOVIE_ID_KEY, movieId);
        intent.putExtra(SEARCH_KEY_KEY, searchKey);
        intent.putExtra(SOURCE_TITLE_KEY, sourceId);
        BaseActivity.prepareIntent(context, intent);
        context.startActivity(intent);
    }

    // ================================================================================
    // PlayerFragment.PlayerListener
    // ================================================================================

    @Override
    public void notifyErrorEvent(int eventCode, Bundle bundle) {
        boolean isJx = videoDetail != null
                && videoDetail.source != null
                && videoDetail.source.isJx;
        Logger.print("zzssqq",
                "eventCode=" + eventCode + " mIsBde4=" + isBde4Retrying,
                "mBde4Count=" + bde4RetryCount,
                "isJx=" + isJx,
                "errorMessage=" + bundle.getString("errorMessage"),
                "causeMessage=" + bundle.getString("causeMessage"));

        bundle.putBoolean("key_is_jx_source", isJx);
        if (this.videoDetail.source.id == 1108) {
            retryJxParse();
        } else if (isBde4Retrying) {
            retryBde4Url();
        } else {
            playPendingUrl();
        }
    }

    /**
     * 处理播放器界面发出的事件
     */
    @Override
    public void onPlayerEventWithView(BaseVideoView view, int eventCode, Bundle bundle) {
        switch (eventCode) {
            // Opens the episode picker on the selected episode. A pick clears the dialog reference
            // before switching episodes.
            case -113:
                if (!isFinishing()) {
                    playSourceDialog = PlaySourceDialog.show(getSupportFragmentManager(),
                                                             lineAdapter.getSelectedIndex(),
                                                             lineAdapter.getEpisodeList(),
                                                             new PlaySourceDialog.OnSourceSelectedListener() {
                                                                 @Override
                                                                 public void onSourceSelected(int which, PlaySource playSource) {
                                                                     playSourceDialog = null;
                                                                     switchEpisode(which);
                                                                 }
                                                             });
                }
                break;
            case -100:
                exitFullScreen();
                break;
            case -116:
                playNextEpisode();
                break;
            case -120:
                // Shows the support interstitial without a callback, so the player is not paused
                // for it.
                GdtAdManager.getInstance().loadInterstitial(this, "YOUR_SUPPORT_AD_POS_ID", null);
                break;
            case -117:
                // Reloads the skip settings so changes made from the player apply straight away.
                loadSkipSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99016:
                playNextEpisode();
                break;
            case -99010:
            case -99005:
                // Both of these events save the current progress.
                savePlayHistory();
                break;
            case -99019:
                // 播放进度
                if (bundle == null)
                    return;
                // Progress is stored before the skip checks, so history stays current even when
                // skipping is off.
                curPosition = bundle.getInt("int_arg1");
                duration = bundle.getInt("int_arg2");

                // ===============================================================================
                // 跳过片尾
                // ===============================================================================
                if (!skipTimeSwitchOn || !playerFragment.getVideoView().isPlaying())
                    return;
                if (curPosition <= 0 || duration <= 0)
                    return;
                // For example, duration 2700000 and position 2630000 leave 70000. With
                // skipTailDuration 90000 that is within range, so playback stops and the next
                // episode starts.
                int remain = duration - curPosition;
                if (remain <= 0)
                    return;
                if (skipTailDuration <= 0 || remain > skipTailDuration)
                    return;
                playerFragment.getVideoView().stop();
                playNextEpisode();
                if (!skipTailToasted) {
                    skipTailToasted = true;
                    ToastUtils.showShort("根据设置，自动跳过片尾时长 " + DateUtils.formatSkipDuration(DateUtils.toUnit(skipTailDuration), skipTailDuration));
                }
                break;
            case -99015:
                // Clears isBde4Retrying, so a later error goes to playPendingUrl instead of base
                // rotation.
                isBde4Retrying = false;

                if (videoDetail.source.isJx) {
                    PlayUrlSniffer.getInstance(getApplicationContext()).release();
                }
                // Only the first start event sets the start time.
                if (playStartTime == 0) {
                    playStartTime = System.currentTimeMillis();
                }
                // The head-skip toast appears once, and only after a start offset was actually
                // applied.
                if (!skipTimeSwitchOn || !pendingSkipHead || skipHeadToasted)
                    return;
                skipHeadToasted = true;
                pendingSkipHead = false;
                ToastUtils.showShort("根据设置，自动跳过片头时长 " + DateUtils.formatSkipDuration(DateUtils.toUnit(skipHeadDuration), skipHeadDuration));
                break;
            default:
                break;
        }
    }

    private void loadSkipSettings() {
        // The switch is read through PreferenceUtils and the durations through SPStaticUtils. Both
        // durations default to 0, which turns them off.
        skipTimeSwitchOn = PreferenceUtils.getBoolean("sp_key_skip_time_switch", false);
        skipHeadDuration = SPStaticUtils.getLong("sp_key_skip_time", 0);
        skipTailDuration = SPStaticUtils.getLong("sp_key_skip_time_end", 0);
    }

    /**
     * Reports wall-clock minutes since the first playback start, using integer division. Only more
     * than 5 whole minutes is reported, so 5m59s gives 5 and is skipped. The event key includes
     * the source id.
     */
    private void reportPlayDuration() {
        if (curPosition <= 0 || playStartTime <= 0 || videoDetail == null) {
            return;
        }
        // 播放超过5分钟的时长
        long min = (System.currentTimeMillis() - playStartTime) / 1000 / 60;
        if (min <= 5) {
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("play_time_resource_id_" + videoDetail.source.id, min);
        param.put("third_resource", videoDetail.source.title);
        param.put("movie_name", videoDetail.name);
        MobclickAgent.onEventObject(getApplicationContext(), "third_play_souce_play_time", param);
    }
}
