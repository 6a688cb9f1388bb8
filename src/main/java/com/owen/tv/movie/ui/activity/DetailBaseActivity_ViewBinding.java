/*
 * Connects DetailBaseActivity's annotated fields to the views found in the layout by id, and
 * routes clicks on the third info line to onViewClick. The constructor fills every field, and
 * unbind clears them and the click listener. It can be called only once per binding.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailBaseActivity_ViewBinding implements Unbinder {
    public DetailBaseActivity target;
    public View info3TvView;

    @UiThread
    public DetailBaseActivity_ViewBinding(DetailBaseActivity target) {
        // With no source view given, the window's decor view is the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailBaseActivity_ViewBinding(final DetailBaseActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, so the
        // layout must contain every one of these views.
        target.mPosterIv = Utils.findRequiredViewAsType(source, R.id.activity_detail_poster_iv, "field 'mPosterIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_detail_title_tv, "field 'mTitleTv'", TextView.class);
        target.mYearTv = Utils.findRequiredViewAsType(source, R.id.activity_detail_year_tv, "field 'mYearTv'", TextView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.activity_detail_score_tv, "field 'mScoreTv'", TextView.class);
        target.mScoreTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_detail_score_title_tv, "field 'mScoreTitleTv'", TextView.class);
        target.mInfo1Tv = Utils.findRequiredViewAsType(source, R.id.activity_detail_info1_tv, "field 'mInfo1Tv'", TextView.class);
        target.mInfo2Tv = Utils.findRequiredViewAsType(source, R.id.activity_detail_info2_tv, "field 'mInfo2Tv'", TextView.class);
        // The info-3 view is kept in a field so that unbind can remove its click listener later.
        info3TvView = Utils.findRequiredView(source, R.id.activity_detail_info3_tv, "field 'mInfo3Tv' and method 'onViewClick'");
        target.mInfo3Tv = Utils.castView(info3TvView, R.id.activity_detail_info3_tv, "field 'mInfo3Tv'", TextView.class);
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so onViewClick cannot run twice for one double tap.
        info3TvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_detail_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailBaseActivity target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPosterIv = null;
        target.mTitleTv = null;
        target.mYearTv = null;
        target.mScoreTv = null;
        target.mScoreTitleTv = null;
        target.mInfo1Tv = null;
        target.mInfo2Tv = null;
        target.mInfo3Tv = null;
        target.mProgressBar = null;

        info3TvView.setOnClickListener(null);
        info3TvView = null;
    }
}
