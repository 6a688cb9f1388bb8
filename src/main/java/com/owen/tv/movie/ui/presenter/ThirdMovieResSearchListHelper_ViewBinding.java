/*
 * ButterKnife binding that fills the seven view fields of ThirdMovieResSearchListHelper from a
 * root view and clears them again. The constructor looks up each id under source and casts it to
 * the field's type. If a required view is missing, ButterKnife reports the field name given in the
 * quoted description. unbind sets the fields to null, and the helper's null checks rely on that. A
 * second unbind throws because target is already cleared.
 */
package com.owen.tv.movie.ui.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import butterknife.internal.Utils;

public class ThirdMovieResSearchListHelper_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null value marks that the bindings
     * are cleared.
     */
    public ThirdMovieResSearchListHelper target;

    @UiThread
    public ThirdMovieResSearchListHelper_ViewBinding(ThirdMovieResSearchListHelper target, View source) {
        this.target = target;
        // Required view 'mThirdMovieResRv' from field 'mThirdMovieResRv'
        target.mThirdMovieResRv = Utils.findRequiredViewAsType(source, R.id.activity_detail_third_movie_res_rv, "field 'mThirdMovieResRv'", TvRecyclerView.class);
        // Required view 'mThirdResSearchHintTv' from field 'mThirdResSearchHintTv'
        target.mThirdResSearchHintTv = Utils.findRequiredViewAsType(source, R.id.activity_detail_third_movie_res_search_hint_tv, "field 'mThirdResSearchHintTv'", TextView.class);
        // Required view 'mThirdResEmptyHintIv' from field 'mThirdResEmptyHintIv'
        target.mThirdResEmptyHintIv = Utils.findRequiredViewAsType(source, R.id.activity_detail_third_movie_res_empty_iv, "field 'mThirdResEmptyHintIv'", ImageView.class);
        // Required view 'mThirdResEmptyHintTv' from field 'mThirdResEmptyHintTv'
        target.mThirdResEmptyHintTv = Utils.findRequiredViewAsType(source, R.id.activity_detail_third_movie_res_empty_tv, "field 'mThirdResEmptyHintTv'", TextView.class);
        // Required view 'mThirdResSearchProgressBar' from field 'mThirdResSearchProgressBar'
        target.mThirdResSearchProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_detail_third_movie_res_search_pb, "field 'mThirdResSearchProgressBar'", ProgressBar.class);
        // Required view 'mFilterSearchTv' from field 'mFilterSearchTv'
        target.mFilterSearchTv = Utils.findRequiredViewAsType(source, R.id.activity_detail_third_movie_res_filter_search_tv, "field 'mFilterSearchTv'", TextView.class);
        // Required view 'mMoreSearchTv' from field 'mMoreSearchTv'
        target.mMoreSearchTv = Utils.findRequiredViewAsType(source, R.id.activity_detail_third_movie_res_more_search_tv, "field 'mMoreSearchTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local before the field is cleared, so the views can still
        // be nulled on the captured helper.
        ThirdMovieResSearchListHelper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the helper's checks on its views return early for callbacks that arrive
        // late.
        target.mThirdMovieResRv = null;
        target.mThirdResSearchHintTv = null;
        target.mThirdResEmptyHintIv = null;
        target.mThirdResEmptyHintTv = null;
        target.mThirdResSearchProgressBar = null;
        target.mFilterSearchTv = null;
        target.mMoreSearchTv = null;
    }
}
