/*
 * Search screen that sends a keyword to DirectSearchPresenter and shows results page by page. The
 * keyword comes from the edit box, a history entry, the launching intent or PhoneInputServer's
 * onSearch. Each path ends in startSearch, which resets paging and marks a search as pending.
 * Results come back through appendResults and updateSearchStatus: the first batch after a search
 * replaces the lists, and later batches are merged. The class list groups results, a special entry
 * in it requests the next page, and the code treats class 0's list as the combined list.
 * currentPage, lastKeyword and searchPending are shared by these steps.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.owen.tv.movie.App;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.ui.presenter.DirectSearchPresenter;
import com.owen.tv.movie.views.TvFlexboxLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ClassAdapter;
import unnamed.CollectionUtils;
import unnamed.DimenUtils;
import unnamed.DirectSearchAdapter;
import unnamed.DirectSearchView;
import unnamed.GdtAdManager;
import unnamed.GsonUtil;
import unnamed.PhoneInputServer;
import unnamed.PreferenceUtils;
import unnamed.SearchHistory;
import unnamed.SearchHistoryAdapter;
import unnamed.SimpleOnItemListener;

public class DirectSearchActivity extends BaseActivity<DirectSearchPresenter, DirectSearchActivity>
        implements DirectSearchView, PhoneInputServer.OnSearchListener {
    public static final String EXTRA_SEARCH_KEY = "searchKey";
    public static final String EXTRA_TEST_RES_ID = "testResId";
    /**
     * Preference key under which the history list is stored as JSON.
     */
    public static String searchHistoryKey = "sp_key_direct_search_history";
    @BindView(R.id.search_class_list)
    public TvRecyclerView mClassRecyclerView;
    @BindView(R.id.ad_close)
    public View mAdCloseView;

    @BindView(R.id.ad_layout)
    public ViewGroup mContainerView;

    @BindView(R.id.search_et)
    public EditText mEditText;

    @BindView(R.id.search_btn)
    public View mSearchBtn;

    @BindView(R.id.tv_remote_tv)
    public View mTvRemoteTv;

    @BindView(R.id.reward_video_ad_btn)
    public View mRewardVideoAdBtn;

    @BindView(R.id.clear_history_btn)
    public View mClearHistoryBtn;


    @BindView(R.id.search_history_layout)
    public ViewGroup mSearchHistoryLayout;

    @BindView(R.id.search_history_list)
    public TvRecyclerView mSearchHistoryListRv;

    @BindView(R.id.search_result_layout)
    public ViewGroup mSearchResultLayout;

    @BindView(R.id.search_list)
    public TvRecyclerView mRecyclerView;

    @BindView(R.id.search_empty_tv)
    public TextView mThirdResEmptyHintTv;

    @BindView(R.id.search_res_search_hint_tv)
    public TextView mThirdResSearchHintTv;
    /**
     * -1 means no remembered item. It is set when a result is opened and cleared by restoreFocus.
     */
    public int focusedPosition = -1;
    public DirectSearchAdapter resultAdapter;
    public ClassAdapter classAdapter;
    public List<String> searchHistory = new ArrayList<>();
    public int testResId = 0;
    /**
     * -1 before the first search; startSearch resets it to 0, and the next-page class entry
     * increments it.
     */
    public int currentPage = -1;
    public String lastKeyword;
    /**
     * True between startSearch and the first appendResults, so that the first batch replaces the
     * old results instead of being appended.
     */
    public boolean searchPending;

    public static void start(Context context) {
        start(context, "");
    }

    public static void start(Context context, String searchKey) {
        start(context, searchKey, 0);
    }

    public static void start(Context context, String searchKey, int testResId) {
        Intent intent = new Intent(context, DirectSearchActivity.class);
        prepareIntent(context, intent);
        intent.putExtra(EXTRA_SEARCH_KEY, searchKey);
        intent.putExtra(EXTRA_TEST_RES_ID, testResId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        classAdapter = new ClassAdapter();
        mClassRecyclerView.setAdapter(classAdapter);

        resultAdapter = new DirectSearchAdapter();
        mRecyclerView.setAdapter(resultAdapter);


        TvFlexboxLayoutManager manager = new TvFlexboxLayoutManager(getApplicationContext());
        mSearchHistoryListRv.setLayoutManager(manager);
        int space = DimenUtils.dpToPx(15f);
        mSearchHistoryListRv.setSpacing(space, space);
        // The history panel shows only when saved history exists; otherwise searchHistory stays
        // the empty list created with the field.
        String jsonSearch = PreferenceUtils.getString(searchHistoryKey);
        if (!TextUtils.isEmpty(jsonSearch)) {
            mSearchHistoryLayout.setVisibility(View.VISIBLE);
            searchHistory = GsonUtil.parseList(jsonSearch, String.class);
            SearchHistoryAdapter adapter = new SearchHistoryAdapter(searchHistory);
            mSearchHistoryListRv.setAdapter(adapter);
        }


    }

    @Override
    public void initListener() {
        mRewardVideoAdBtn.setOnClickListener(v -> {
            GdtAdManager.getInstance().showRewardVideo(this, new GdtAdManager.AdCallback() {
                @Override
                public void onNoAd() {
                    ToastUtils.showShort( "暂无广告请稍等重试，感谢您的支持与鼓励！");
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClosed() {

                }
            });
        });
        // The remote button registers this screen for phone input and shows the input server.
        mTvRemoteTv.setOnClickListener(v -> PhoneInputServer.getInstance().register(this).show());
        mSearchBtn.setOnClickListener(v -> startSearch());
        // Every editor action is consumed, so the keyboard's action key starts no search; only the
        // button and the other paths do.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });

        mRecyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Opening a result remembers its position for restoreFocus and passes the edit-box
                // text as the keyword along with the video's source id.
                ThirdVideo video = resultAdapter.getItem(position);
                if (video != null) {
                    focusedPosition = position;
                    String prefix;
                    if (DimenUtils.isVisible(mRewardVideoAdBtn)) {
                        prefix = "####";
                    } else {
                        prefix = "";
                    }
                    ThirdMovieDetailActivity.start(DirectSearchActivity.this, prefix + video.id,
                            mEditText.getText().toString(), video.source.id);
                }
            }
        });

        // Both focusing and clicking a class entry go through selectClass, so moving focus onto
        // the next-page entry also loads a page.
        mClassRecyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                selectClass(position, false);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                selectClass(position, true);
            }
        });

        // Clears the in-memory list and the stored copy together, so history stays empty after the
        // screen is recreated.
        mClearHistoryBtn.setOnClickListener(v -> {
            mSearchHistoryLayout.setVisibility(View.GONE);
            searchHistory.clear();
            PreferenceUtils.remove(searchHistoryKey);
        });

        mSearchHistoryListRv.setOnItemListener(new SimpleOnItemListener() {

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                if (searchHistory != null) {
                    String keyword = searchHistory.get(position);
                    mSearchBtn.requestFocus();
                    mEditText.setText(keyword);
                    startSearch();
                }
            }
        });

    }

    /**
     * An empty keyword only shows a toast. Otherwise it starts page 0 and hides the history panel.
     * A new keyword goes to the front of the saved history: with ["b"], searching "a" gives
     * ["a","b"], while searching "b" again leaves the order unchanged.
     */
    private void startSearch() {
        Editable editable = mEditText.getText();
        if (!TextUtils.isEmpty(editable)) {
            searchPending = true;
            currentPage = 0;
            mSearchHistoryLayout.setVisibility(View.GONE);
            if (!searchHistory.contains(editable.toString())) {
                searchHistory.add(0, editable.toString());
                PreferenceUtils.putString(searchHistoryKey, GsonUtil.toJson(searchHistory));
            }
            lastKeyword = editable.toString();
            presenter.search(lastKeyword, testResId, currentPage);
        } else {
            ToastUtils.showLong("搜索关键字不能为空");
        }
    }

    /**
     * Reads the keyword and test resource id from the current intent. When there is a keyword, it
     * fills the box and searches after 200 ms. testResId is updated even when no keyword is given.
     */
    private void applyIntentSearch() {
        String keyword = getIntent().getStringExtra(EXTRA_SEARCH_KEY);
        testResId = getIntent().getIntExtra(EXTRA_TEST_RES_ID, 0);
        if (!TextUtils.isEmpty(keyword)) {
            mEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSearchBtn.requestFocus();
                    mEditText.setText(keyword);
                    startSearch();
                    if (testResId > 0) {
                        ToastUtils.showShort( "搜索结果如不理想，请自行更改关键词");
                    }
                }
            }, 200);
        }
    }

    private void selectClass(int position, boolean requestFocus) {
        // An entry with id Integer.MAX_VALUE requests the next page
        if (classAdapter.getClassItem(position).id == Integer.MAX_VALUE) {
            currentPage++;
            presenter.search(lastKeyword, testResId, currentPage);
        } else if (resultAdapter != null) {
            if (classAdapter.select(position)) {
                List<ThirdVideo> classResultItems = classAdapter.getVideos(position);
                mRecyclerView.scrollToPosition(0);
                resultAdapter.setItems(classResultItems);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_direct_search;
    }

    @Override
    public void onSearch(String keyword, String searchId) {
        // Views are changed only on the UI thread, so the search is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSearchBtn.requestFocus();
                mEditText.setText(keyword);
                startSearch();
            }
        });

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Setting the new intent first makes applyIntentSearch read the new extras rather than the
        // ones from launch.
        setIntent(intent);
        applyIntentSearch();
    }

    @Override
    public void initData() {
        applyIntentSearch();
    }


    @Override
    public void onPause() {
        super.onPause();
        PhoneInputServer.getInstance().unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Phone input is registered only while the screen is resumed, and onPause unregisters it.
        PhoneInputServer.getInstance().register(this);
        restoreFocus();

        try {
            SearchHistory.getInstance().contains(AppConfig.CHECK_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The first batch after startSearch resets both adapters. Later non-empty batches are added
     * directly when the list on screen is class 0's list; otherwise they are added to class 0's
     * list, which is then re-sorted. After either path the class adapter also receives them. Every
     * call ends by showing the "loading" hint for the current page.
     */
    public synchronized void appendResults(List<ThirdVideo> items) {
        if (searchPending) {
            searchPending = false;
            mRecyclerView.scrollToPosition(0);
            resultAdapter.setItems(items);
            classAdapter.setData(items, resultAdapter.getItems());
        } else if (CollectionUtils.isNotEmpty(items)) {
            if (resultAdapter.getItems() == classAdapter.getVideos(0)) {
                resultAdapter.addItems(items);
            } else {
                if (classAdapter.getVideos(0) != null) {
                    classAdapter.getVideos(0).addAll(items);
                    Collections.sort(classAdapter.getVideos(0));
                }
            }
            classAdapter.addVideos(items);
        }
        updateSearchStatus(false, true, 1, currentPage);
    }

    /**
     * When finished is false, the result layout is shown with a loading hint built from page index
     * plus 1 and the size of class 0's list. When finished is true, a total of 0 shows the
     * empty-source message. Otherwise an empty class 0 shows the no-result text, and a non-empty
     * one shows the count. For example, with page 0, 25 items and more pages, the hint is
     * formatted with 1 and 25.
     */
    public void updateSearchStatus(boolean finished, boolean hasMore, int total, int pageIndex) {
        this.currentPage = pageIndex;
        if (finished) {
            if (total == 0) {
                mSearchResultLayout.setVisibility(View.GONE);
                mThirdResEmptyHintTv.setVisibility(View.VISIBLE);
                mThirdResEmptyHintTv.setText("自选资源为空\n请前往【设置】-【资源管理】选择自选资源");
            } else {
                int itemSize = 0;
                if (classAdapter != null && classAdapter.getVideos(0) != null) {
                    itemSize = classAdapter.getVideos(0).size();
                }
                if (itemSize == 0) {
                    mSearchResultLayout.setVisibility(View.GONE);
                    mThirdResEmptyHintTv.setVisibility(View.VISIBLE);
                    mThirdResEmptyHintTv.setText(R.string.third_movie_res_search_result_empty);
                    mThirdResSearchHintTv.setText(R.string.third_movie_res_search_result_empty);
                } else {
                    if (classAdapter != null) {
                        classAdapter.setHasMore(hasMore);
                    }
                    if (hasMore) {
                        mThirdResSearchHintTv.setText(App.getInstance().getString(R.string.
                                third_movie_res_search_result, currentPage + 1, itemSize));
                    } else {
                        mThirdResSearchHintTv.setText(App.getInstance().getString(R.string.
                                third_movie_res_search_result_all, itemSize));
                    }
                }
            }
        } else {
            mSearchResultLayout.setVisibility(View.VISIBLE);
            mThirdResEmptyHintTv.setVisibility(View.GONE);
            int itemSize = 0;
            if (classAdapter != null && classAdapter.getVideos(0) != null) {
                itemSize = classAdapter.getVideos(0).size();
            }
            mThirdResSearchHintTv.setText(App.getInstance().getString(
                    R.string.third_movie_res_search_loading, currentPage + 1, itemSize));
        }
    }

    public void restoreFocus() {
        // After returning from a detail screen, the opened item is redrawn 200 ms later and the
        // remembered position is cleared; nothing happens when no item was opened or the list is
        // empty.
        if (-1 != focusedPosition && resultAdapter.getItemCount() > 0) {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resultAdapter.notifyItemChanged(focusedPosition);
                    focusedPosition = -1;
                }
            }, 200);
        }
    }


}
