/*
 * Binds five views of ClassifyFilterActivity to its fields by id and clears them again. The
 * one-argument constructor uses the window's decor view as the search root. unbind nulls target
 * first, so a second call throws.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import butterknife.internal.Utils;

public class ClassifyFilterActivity_ViewBinding implements Unbinder {
    public ClassifyFilterActivity target;

    @UiThread
    public ClassifyFilterActivity_ViewBinding(ClassifyFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifyFilterActivity_ViewBinding(ClassifyFilterActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.activity_classify_content_cl, "field 'mContentLayout'", ViewGroup.class);
        target.mTypesListRv = Utils.findRequiredViewAsType(source, R.id.activity_classify_types_rv, "field 'mTypesListRv'", TvRecyclerView.class);
        target.mMovieListLayout = Utils.findRequiredViewAsType(source, R.id.activity_classify_list_fl, "field 'mMovieListLayout'", ViewGroup.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_classify_list_rv, "field 'mRecyclerView'", TvRecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_classify_list_pb, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyFilterActivity target = this.target;
        // target is the marker of a live binding; once unbind has cleared it, any further unbind
        // fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mContentLayout = null;
        target.mTypesListRv = null;
        target.mMovieListLayout = null;
        target.mRecyclerView = null;
        target.mProgressBar = null;
    }
}
