/*
 * Binds MainActivity's ten view fields by id from a root view and clears them again on unbind. The
 * one-argument constructor uses the activity's window decor view as that root. The two-argument
 * constructor looks up each id and casts it to the field's type. unbind nulls the target reference
 * first, so a second call throws IllegalStateException instead of clearing the fields twice.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tvgridlayout.TvGridLayout;
import com.owen.tvgridlayout.TvHorizontalScrollGridLayout;
import com.owen.tvgridlayout.TvMetroLayout;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeat call.
     */
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view spans the whole window, so ids in the activity's content view are found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts it; the quoted field name
        // appears in its error when the view is missing or has another type.
        target.mTitleWeatherTv = Utils.findRequiredViewAsType(source, R.id.activity_main_title_weather_tv, "field 'mTitleWeatherTv'", TextView.class);
        target.mTitleTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_main_title_time_tv, "field 'mTitleTimeTv'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_main_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvMetroLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_tv_metro_layout, "field 'mTvMetroLayout'", TvMetroLayout.class);
        target.mTopGridLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_horizontal_gridlayout, "field 'mTopGridLayout'", TvHorizontalScrollGridLayout.class);
        target.mTvGridLayout1 = Utils.findRequiredViewAsType(source, R.id.activity_main_grid_layout1, "field 'mTvGridLayout1'", TvGridLayout.class);
        target.mTvGridLayout2 = Utils.findRequiredViewAsType(source, R.id.activity_main_grid_layout2, "field 'mTvGridLayout2'", TvGridLayout.class);
        target.mTvGridLayout3 = Utils.findRequiredViewAsType(source, R.id.activity_main_grid_layout3, "field 'mTvGridLayout3'", TvGridLayout.class);
        target.mTvGridLayout4 = Utils.findRequiredViewAsType(source, R.id.activity_main_grid_layout4, "field 'mTvGridLayout4'", TvGridLayout.class);
        target.mTvGridLayout5 = Utils.findRequiredViewAsType(source, R.id.activity_main_grid_layout5, "field 'mTvGridLayout5'", TvGridLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the bound views.
        target.mTitleWeatherTv = null;
        target.mTitleTimeTv = null;
        target.mProgressBar = null;
        target.mTvMetroLayout = null;
        target.mTopGridLayout = null;
        target.mTvGridLayout1 = null;
        target.mTvGridLayout2 = null;
        target.mTvGridLayout3 = null;
        target.mTvGridLayout4 = null;
        target.mTvGridLayout5 = null;
    }
}
