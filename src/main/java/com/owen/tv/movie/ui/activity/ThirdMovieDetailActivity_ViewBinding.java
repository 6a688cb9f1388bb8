/*
 * Connects ThirdMovieDetailActivity to its layout. The main constructor looks up each view by id
 * under a root view and stores it in the matching activity field. It gives eight views click
 * listeners that all call target.onViewClick. Those eight views are also kept in this object's own
 * fields, so unbind can detach their listeners, including the three that have no activity field.
 * unbind must come after the constructor and may run only once; it clears the activity fields and
 * the listeners.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tab.TvTabLayout;
import com.owen.tv.movie.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThirdMovieDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; unbind uses a null here to detect a second
     * call.
     */
    public ThirdMovieDetailActivity target;

    /**
     * Each view* field holds a view that received a click listener, kept so unbind can remove that
     * listener later.
     */
    public View viewInfo2;

    public View viewInfo3;

    public View viewFullScreen;

    public View viewChangeLine;

    public View viewDisclaimer;

    public View viewZan;

    public View viewCollection;

    public View viewPlaybackSource;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups fail.
     */
    @UiThread
    public ThirdMovieDetailActivity_ViewBinding(ThirdMovieDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired lookup throws an IllegalStateException if the id is missing from source,
     * and the AsType and castView forms also throw if the view has the wrong class. The error
     * message carries the description string, so a layout change that drops one of these ids fails
     * here at bind time.
     */
    @UiThread
    public ThirdMovieDetailActivity_ViewBinding(final ThirdMovieDetailActivity target, View source) {
        this.target = target;

        target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_cover_iv, "field 'mCoverIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_subtile_tv, "field 'mSubtitleTv'", TextView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_score_tv, "field 'mScoreTv'", TextView.class);
        target.mInfo1Tv = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_info1_tv, "field 'mInfo1Tv'", TextView.class);
        View view;
        // Found once as a plain View and cast separately because the same view serves both the
        // field and the click binding; the description string names both uses for the error
        // message.
        view = Utils.findRequiredView(source, R.id.activity_third_movie_detail_info2_tv, "field 'mInfo2Tv' and method 'onViewClick'");
        target.mInfo2Tv = Utils.castView(view, R.id.activity_third_movie_detail_info2_tv, "field 'mInfo2Tv'", TextView.class);
        viewInfo2 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so rapid presses do not reach onViewClick twice. v is passed
        // through so onViewClick can tell which of the eight views was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_third_movie_detail_info3_tv, "field 'mInfo3Tv' and method 'onViewClick'");
        target.mInfo3Tv = Utils.castView(view, R.id.activity_third_movie_detail_info3_tv, "field 'mInfo3Tv'", TextView.class);
        viewInfo3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mSourceTv = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_play_res_source_tv, "field 'mSourceTv'", TextView.class);
        target.mPlayResLayout = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_play_res_layout, "field 'mPlayResLayout'", ViewGroup.class);
        target.mResTitleTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_play_res_title_tab, "field 'mResTitleTabLayout'", TvTabLayout.class);
        target.mResTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_play_res_title_rv, "field 'mResTitleRecyclerView'", TvRecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_play_res_rv, "field 'mRecyclerView'", TvRecyclerView.class);
        // mFullScreenBtn is stored as a plain View with no cast, so any view class at this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.activity_third_movie_detail_full_screen_btn, "field 'mFullScreenBtn' and method 'onViewClick'");
        target.mFullScreenBtn = view;
        viewFullScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mVideoViewLayout = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_video_view_fl, "field 'mVideoViewLayout'", ViewGroup.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_content_layout, "field 'mContentLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.activity_third_movie_detail_line_btn, "field 'mChangeLineBtn' and method 'onViewClick'");
        target.mChangeLineBtn = Utils.castView(view, R.id.activity_third_movie_detail_line_btn, "field 'mChangeLineBtn'", ViewGroup.class);
        viewChangeLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mCollectionIconIv = Utils.findRequiredViewAsType(source, R.id.activity_third_movie_detail_collection_btn_icon_iv, "field 'mCollectionIconIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_third_movie_detail_disclaimer_btn, "field 'mDisclaimerBtn' and method 'onViewClick'");
        target.mDisclaimerBtn = Utils.castView(view, R.id.activity_third_movie_detail_disclaimer_btn, "field 'mDisclaimerBtn'", ViewGroup.class);
        viewDisclaimer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // mZanClickHint is bound as a plain View and gets no listener.
        target.mZanClickHint = Utils.findRequiredView(source, R.id.activity_third_movie_detail_zan_hint_tv, "field 'mZanClickHint'");
        // The zan, collection and playback-source views are bound only for clicks, and no activity
        // field holds them, so viewZan, viewCollection and viewPlaybackSource are the only
        // references unbind has to them.
        view = Utils.findRequiredView(source, R.id.activity_third_movie_detail_zan_btn, "method 'onViewClick'");
        viewZan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_third_movie_detail_collection_btn, "method 'onViewClick'");
        viewCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_third_movie_detail_playback_source_btn, "method 'onViewClick'");
        viewPlaybackSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Reads and clears target first so a second call throws instead of touching the activity
     * again; the activity fields are nulled so they no longer hold views, then each stored view
     * loses its listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        ThirdMovieDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverIv = null;
        target.mTitleTv = null;
        target.mSubtitleTv = null;
        target.mScoreTv = null;
        target.mInfo1Tv = null;
        target.mInfo2Tv = null;
        target.mInfo3Tv = null;
        target.mSourceTv = null;
        target.mPlayResLayout = null;
        target.mResTitleTabLayout = null;
        target.mResTitleRecyclerView = null;
        target.mRecyclerView = null;
        target.mFullScreenBtn = null;
        target.mVideoViewLayout = null;
        target.mContentLayout = null;
        target.mChangeLineBtn = null;
        target.mCollectionIconIv = null;
        target.mDisclaimerBtn = null;
        target.mZanClickHint = null;

        // Each setOnClickListener(null) drops a listener whose anonymous class refers to target,
        // so these views stop pointing back at the activity.
        viewInfo2.setOnClickListener(null);
        viewInfo2 = null;
        viewInfo3.setOnClickListener(null);
        viewInfo3 = null;
        viewFullScreen.setOnClickListener(null);
        viewFullScreen = null;
        viewChangeLine.setOnClickListener(null);
        viewChangeLine = null;
        viewDisclaimer.setOnClickListener(null);
        viewDisclaimer = null;
        viewZan.setOnClickListener(null);
        viewZan = null;
        viewCollection.setOnClickListener(null);
        viewCollection = null;
        viewPlaybackSource.setOnClickListener(null);
        viewPlaybackSource = null;
    }
}
