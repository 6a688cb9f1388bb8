/*
 * Shared base screen for a movie's details: it shows the title and poster passed in the intent,
 * and loads the rest through the subclass's loadData, which fills the views via bindInfo. initView
 * binds the views, reads the extras and builds the related-resource search list. It then calls
 * startLoading, which starts loadData and, after a short delay, searches that list by title. The
 * search-list helper lives from initView to onDestroy and refreshes its items on each resume.
 */
package com.owen.tv.movie.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.owen.tv.movie.R;
import com.owen.tv.movie.ui.fragment.TextInfoDialogFragment;
import com.owen.tv.movie.ui.presenter.DetailBasePresenter;
import com.owen.tv.movie.ui.presenter.ThirdMovieResSearchListHelper;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import com.bumptech.glide.Glide;
import unnamed.SearchHistory;

public abstract class DetailBaseActivity extends BaseActivity<DetailBasePresenter, DetailBaseActivity> {
    public static final String EXTRA_DETAIL_IMG = "detail_img";
    public static final String EXTRA_DETAIL_TITLE = "detail_title";
    public String imgUrl;
    @BindView(R.id.activity_detail_info1_tv)
    public TextView mInfo1Tv;
    @BindView(R.id.activity_detail_info2_tv)
    public TextView mInfo2Tv;
    @BindView(R.id.activity_detail_info3_tv)
    public TextView mInfo3Tv;
    @BindView(R.id.activity_detail_poster_iv)
    public ImageView mPosterIv;
    @BindView(R.id.activity_detail_progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.activity_detail_score_title_tv)
    public TextView mScoreTitleTv;
    @BindView(R.id.activity_detail_score_tv)
    public TextView mScoreTv;
    @BindView(R.id.activity_detail_title_tv)
    public TextView mTitleTv;
    @BindView(R.id.activity_detail_year_tv)
    public TextView mYearTv;
    public ThirdMovieResSearchListHelper searchListHelper;
    public String title;

    /**
     * Subclasses start their detail request here. It runs from startLoading during initView, so
     * any fields it needs must be set before super.initView is called.
     */
    public abstract void loadData();

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    /**
     * Tapping the third info line opens its full text in a dialog. Nothing happens when the text
     * is empty or the activity is already finishing.
     */
    @OnClick({R.id.activity_detail_info3_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.activity_detail_info3_tv:
                if (!TextUtils.isEmpty(mInfo3Tv.getText()) && !this.isFinishing()) {
                    TextInfoDialogFragment.showText(getSupportFragmentManager(), mInfo3Tv.getText().toString());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The progress bar shows from the start, until a subclass calls hideLoading.
        mProgressBar.setVisibility(View.VISIBLE);
        // The title extra may be absent, and the same value is later used as the search keyword.
        title = getIntent().getStringExtra(EXTRA_DETAIL_TITLE);
        mTitleTv.setText(title);
        imgUrl = getIntent().getStringExtra(EXTRA_DETAIL_IMG);
        // The poster is loaded only when an image URL was passed; the rest of the layout shows
        // without it.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this)
                    .load(imgUrl)
                    .placeholder(R.drawable.icon_img_default)
                    .into(mPosterIv);
        }
        // The helper wraps the included search-list layout. It is released and nulled in onDestroy
        // and refreshed in onResume.
        searchListHelper = new ThirdMovieResSearchListHelper
                (findViewById(R.id.layout_third_movie_res_search_list), this);
        startLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchListHelper != null) {
            searchListHelper.release();
            searchListHelper = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (searchListHelper != null) {
            searchListHelper.refreshItems();
        }
    }

    @Override
    public void startLoading() {
        loadData();
        try {
            SearchHistory.getInstance().contains(AppConfig.CHECK_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (presenter != null) {
            // The title search runs 200 ms after loadData starts, and only when a presenter
            // exists.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchListHelper.search(title);
                }
            }, 200);
        }

    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mInfo3Tv.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        mInfo3Tv.setVisibility(View.VISIBLE);
    }

    @Override
    public DetailBasePresenter createPresenter() {
        return new DetailBasePresenter();
    }

    /**
     * Fills the header from a parsed detail. Empty values hide their views instead of showing
     * blank text.
     */
    public void bindInfo(String year, String rate, String info1, String info2, String info3, String cover) {
        if (!TextUtils.isEmpty(year)) {
            // A year that already holds an ASCII "(" or a full-width "）" is shown as is; otherwise
            // it is wrapped, so "2019" becomes "(2019)".
            if (year.contains("(") || year.contains("）")) {
                mYearTv.setText(year);
            } else {
                mYearTv.setText("(" + year + ")");
            }
        }
        // With no rating, both the score and its label are hidden.
        if (TextUtils.isEmpty(rate)) {
            mScoreTv.setVisibility(View.GONE);
            mScoreTitleTv.setVisibility(View.GONE);
        } else {
            mScoreTv.setText(rate);
        }
        mInfo1Tv.setText(info1);
        // Without a second info line, that view is hidden and the first line is allowed up to 3
        // lines.
        if (TextUtils.isEmpty(info2)) {
            mInfo1Tv.setMaxLines(3);
            mInfo2Tv.setVisibility(View.GONE);
        } else {
            mInfo2Tv.setText(info2);
        }
        mInfo3Tv.setText(info3);
        // The cover is fetched again only when CollectionUtils reports it non-empty and it differs
        // from the image URL already loaded from the intent.
        if (CollectionUtils.isNotEmpty(cover) && !TextUtils.equals(imgUrl, cover)) {
            Glide.with(this)
                    .load(cover)
                    .placeholder(R.drawable.icon_img_default)
                    .into(mPosterIv);
        }

    }
}
