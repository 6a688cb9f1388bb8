/*
 * Drives the third-party source search panel on the detail screen. The constructor binds its views
 * with ButterKnife and attaches the listeners. search fetches one page at a time through a
 * ThirdSourceManager and appends each non-empty page to a ThirdSearchAdapter, which is created on
 * the first such page. The paging callbacks drive the progress bar, the hint text and the filter
 * and next-page buttons through updateSearchHint. Clicking an item opens the detail activity, or
 * shows a reward ad when the item has no id. release unbinds the views, cancels searches and frees
 * the ad manager; afterwards the null checks on the hint view make late callbacks do nothing.
 */
package com.owen.tv.movie.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.owen.tv.movie.App;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.ui.activity.ThirdMovieDetailActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.GdtAdManager;
import unnamed.Logger;
import unnamed.OnItemListener;
import unnamed.PagedResultCallback;
import unnamed.StringUtils;
import unnamed.ThirdSearchAdapter;
import unnamed.ThirdSourceManager;

/**
 * 第三方视频源搜索列表
 */
public class ThirdMovieResSearchListHelper {
    /**
     * These views are filled by ButterKnife.bind in the constructor and set back to null by unbind
     * in release.
     */
    @BindView(R.id.activity_detail_third_movie_res_rv)
    public TvRecyclerView mThirdMovieResRv;
    @BindView(R.id.activity_detail_third_movie_res_search_hint_tv)
    public TextView mThirdResSearchHintTv;
    @BindView(R.id.activity_detail_third_movie_res_empty_iv)
    public ImageView mThirdResEmptyHintIv;
    @BindView(R.id.activity_detail_third_movie_res_empty_tv)
    public TextView mThirdResEmptyHintTv;
    @BindView(R.id.activity_detail_third_movie_res_search_pb)
    public ProgressBar mThirdResSearchProgressBar;
    @BindView(R.id.activity_detail_third_movie_res_filter_search_tv)
    public TextView mFilterSearchTv;
    @BindView(R.id.activity_detail_third_movie_res_more_search_tv)
    public TextView mMoreSearchTv;

    /**
     * Used to show the reward ad; cleared in release.
     */
    public Activity activity;
    /**
     * Created by showSearchResults on the first non-empty page; while it is null, the filter
     * button, the refresh and the hint counts treat the list as empty.
     */
    public ThirdSearchAdapter adapter;
    public Unbinder unbinder;
    public ThirdSourceManager searchApi = new ThirdSourceManager();
    /**
     * Holds the keyword after stripVersionSuffixes; it is reused by the next-page button, passed
     * to the adapter and forwarded to the detail activity.
     */
    public String keyword;
    /**
     * Zero-based index of the last requested page; starting at -1 makes the first search request
     * page 0, and onPageStart overwrites it with the page the manager reports.
     */
    public int pageIndex = -1;
    /**
     * True while the adapter shows the keyword-filtered list; toggled by the filter button.
     */
    public boolean filtering;

    public ThirdMovieResSearchListHelper(View rootView, Activity activity) {
        this.activity = activity;
        // Binding must come before bindListeners, because the listeners are set on the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        bindListeners();
    }

    private void bindListeners() {
        mFilterSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null) {
                    return;
                }

                // Each click flips between the full and the filtered list and swaps the button
                // label to offer the opposite action.
                if (filtering) {
                    filtering = false;
                    adapter.showUnfiltered();
                    // Selection goes back to the first item because the number of items changes
                    // with the filter.
                    mThirdMovieResRv.setSelectedPosition(0);
                    mFilterSearchTv.setText("过滤搜索结果");
                } else {
                    filtering = true;
                    adapter.applyKeywordFilter();
                    mThirdMovieResRv.setSelectedPosition(0);
                    mFilterSearchTv.setText("恢复搜索结果");
                }
            }
        });

        mMoreSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs search again with the stored keyword; search pre-increments pageIndex, so
                // this requests the next page.
                search(keyword);
            }
        });

        mThirdMovieResRv.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // Shrinks the item that is losing selection back to normal size; onItemSelected
                // enlarges the new one by 5%.
                itemView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300).start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                ThirdVideo video = adapter.getItem(position);
                if (video == null) {
                    return;
                }
                // An item without an id opens no detail; a reward ad is shown instead.
                if (TextUtils.isEmpty(video.id)) {
                    loadAd();
                } else {
                    // The id gets a "####" prefix unless the adapter sets skipIdPrefix, e.g. id
                    // "123" is passed as "####123".
                    String prefix = adapter.skipIdPrefix ? "" : "####";
                    ThirdMovieDetailActivity.start(parent.getContext(),
                            StringUtils.newBuilder(prefix).append(video.id).toString(),
                            keyword, video.source.id);
                }
            }
        });

        mThirdMovieResRv.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                // Pressing up at the list's top edge moves focus to the next-page button if it is
                // visible, otherwise to the filter button; returning false leaves the key to
                // default handling.
                if (direction == View.FOCUS_UP) {
                    if (mMoreSearchTv.getVisibility() == View.VISIBLE) {
                        mMoreSearchTv.requestFocus();
                        return true;
                    } else if (mFilterSearchTv.getVisibility() == View.VISIBLE) {
                        mFilterSearchTv.requestFocus();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void loadAd() {
        GdtAdManager.getInstance().showRewardVideo(activity, new GdtAdManager.AdCallback() {
            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onNoAd() {
                // When no ad is available, a toast is shown instead.
                ToastUtils.showShort(R.string.third_movie_res_source_support);
            }
        });
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // Stripping runs after the assignment, so both the request and the stored keyword use the
        // stripped form.
        stripVersionSuffixes();
        // The pre-increment makes successive calls ask for pages 0, 1, 2 and so on.
        searchApi.searchVideos(this.keyword, false, 0, ++pageIndex, new PagedResultCallback<List<ThirdVideo>>() {
            @Override
            public void onSuccess(List<ThirdVideo> results) {
                showSearchResults(results);
            }

            @Override
            public void onPageEnd(int page, boolean hasMorePages, int totalCount) {
                updateSearchHint(true, hasMorePages, totalCount);
            }

            @Override
            public void onPageStart(int pageIndex) {
                // Syncs the index with the page the manager actually starts, so the hint shows the
                // right page number.
                ThirdMovieResSearchListHelper.this.pageIndex = pageIndex;
                mThirdResSearchProgressBar.setVisibility(View.VISIBLE);
                mMoreSearchTv.setText("搜索中...");
                // Clicks on the next-page button are disabled while a page loads so that a second
                // search is not started; updateSearchHint enables them again once results exist.
                mMoreSearchTv.setClickable(false);
                updateSearchHint(false, true, 1);
            }

            @Override
            public void onError(@NonNull Exception e) {
                // Errors are only logged.
                Logger.error("tvmovie", "loadPlayResFailure", e);
            }
        });
    }

    /**
     * A null hint view means release has already unbound the views, so late results are dropped.
     */
    private synchronized void showSearchResults(List<ThirdVideo> results) {
        if (mThirdResSearchHintTv == null) {
            return;
        }

        if (CollectionUtils.isNotEmpty(results)) {
            if (adapter == null) {
                adapter = new ThirdSearchAdapter(keyword);
                mThirdMovieResRv.setAdapter(adapter);
                // The focus request is posted to run after the adapter is attached; the null check
                // covers a release in between.
                mThirdMovieResRv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mThirdMovieResRv != null) {
                            mThirdMovieResRv.requestFocus();
                        }
                    }
                });
            }
            // Pages accumulate: each non-empty result list is appended to what earlier pages
            // added.
            adapter.addVideos(results);
        }
        // Refreshes the loading text with the new item count; size is ignored when finished is
        // false.
        updateSearchHint(false, true, 1);
    }

    /**
     * 去除搜索内容的后续说明:泰语版、韩语版、英语版、美语版、日语版、国语版、普通话版、粤语版、精华版、DVD版、全集、合集、网剧
     */
    private void stripVersionSuffixes() {
        // replaceAll takes regular expressions; the plain terms match literally, and the last
        // pattern escapes the brackets to remove an emptied "[]", e.g. "Title[国语版]" becomes
        // "Title[]" and then "Title".
        if (!TextUtils.isEmpty(keyword)) {
            keyword = keyword.replaceAll("泰语版", "")
                    .replaceAll("韩语版", "")
                    .replaceAll("英语版", "")
                    .replaceAll("美语版", "")
                    .replaceAll("日语版", "")
                    .replaceAll("国语版", "")
                    .replaceAll("普通话版", "")
                    .replaceAll("粤语版", "")
                    .replaceAll("精华版", "")
                    .replaceAll("DVD版", "")
                    .replaceAll("全集", "")
                    .replaceAll("合集", "")
                    .replaceAll("网剧", "")
                    .replaceAll("\\[\\]", "");
        }
    }

    /**
     * With finished false, shows the loading text with page pageIndex + 1 and the current item
     * count. With finished true, hides the progress bar and chooses between the empty hints, the
     * result hints and the button states; size is compared with zero only in that case.
     */
    private void updateSearchHint(boolean finished, boolean hasMorePages, int size) {
        if (mThirdResSearchHintTv == null) {
            return;
        }

        if (finished) {
            mThirdResSearchProgressBar.setVisibility(View.GONE);

            // A total count of zero or less from onPageEnd shows both the empty-result text and
            // the empty-result image.
            if (size <= 0) {
                mThirdResSearchHintTv.setText(R.string.third_movie_res_search_empty_res_hint);
                mThirdResEmptyHintTv.setText(R.string.third_movie_res_search_empty_res_hint);
                mThirdResEmptyHintTv.setVisibility(View.VISIBLE);
                mThirdResEmptyHintIv.setVisibility(View.VISIBLE);
            } else {
                // Counts come from the adapter, so they cover all pages loaded so far, e.g. after
                // the second page the hint reads page 2 with the combined item count.
                int totalResults = adapter != null ? adapter.getItemCount() : 0;
                if (hasMorePages) {
                    mThirdResSearchHintTv.setText(App.getInstance()
                            .getString(R.string.third_movie_res_search_result, pageIndex + 1, totalResults));
                } else {
                    mThirdResSearchHintTv.setText(App.getInstance()
                            .getString(R.string.third_movie_res_search_result_all, totalResults));
                }

                // A positive total with an empty adapter means no page delivered items, so the
                // result-empty hint is shown instead.
                if (totalResults > 0) {
                    mFilterSearchTv.setVisibility(View.VISIBLE);
                    mMoreSearchTv.setText("搜索下一页");
                    // If the next-page button is about to be hidden while it has focus, focus is
                    // moved to the list so it is not lost; the request is posted, so it runs after
                    // the button is hidden below.
                    if (!hasMorePages && mMoreSearchTv.hasFocus()) {
                        mThirdMovieResRv.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mThirdMovieResRv != null) {
                                    mThirdMovieResRv.requestFocus();
                                }
                            }
                        });
                    }
                    mMoreSearchTv.setVisibility(hasMorePages ? View.VISIBLE : View.GONE);
                    mMoreSearchTv.setClickable(true);
                } else {
                    mThirdResSearchHintTv.setText(R.string.third_movie_res_search_result_empty);
                    mThirdResEmptyHintTv.setText(R.string.third_movie_res_search_result_empty);
                    mThirdResEmptyHintTv.setVisibility(View.VISIBLE);
                    mThirdResEmptyHintIv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            int totalResults = adapter != null ? adapter.getItemCount() : 0;
            mThirdResSearchHintTv.setText(App.getInstance()
                    .getString(R.string.third_movie_res_search_loading, pageIndex + 1, totalResults));
        }
    }

    /**
     * Call when the panel goes away; later search callbacks then return at the hint-view null
     * check.
     */
    public void release() {
        activity = null;
        adapter = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (searchApi != null) {
            searchApi.cancelAll();
        }
        // Releases the ad manager singleton as well.
        GdtAdManager.getInstance().release();
    }

    /**
     * Rebinds the rows that are on screen after a 200 ms delay; nothing happens if no adapter
     * exists yet.
     */
    public void refreshItems() {
        if (adapter == null) {
            return;
        }
        // Delayed refresh of the currently visible items
        mThirdMovieResRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // release may have cleared the adapter during the delay.
                if (adapter == null) {
                    return;
                }
                int firstIndex = mThirdMovieResRv.getFirstVisiblePosition();
                int rangeCount = mThirdMovieResRv.getChildCount();
                // The range starts at the first visible position and spans the child count, e.g.
                // first position 4 with 6 children refreshes items 4 to 9.
                adapter.notifyItemRangeChanged(firstIndex, rangeCount);
            }
        }, 200L);
    }
}
