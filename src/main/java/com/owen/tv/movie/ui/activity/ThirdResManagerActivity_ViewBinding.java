/*
 * Binds the seven views of ThirdResManagerActivity to its fields by id, reached through
 * ButterKnife.bind(this) in init, and clears them again in unbind. It registers no listeners,
 * because the activity attaches its own in init.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import butterknife.internal.Utils;

public class ThirdResManagerActivity_ViewBinding implements Unbinder {
    public ThirdResManagerActivity target;

    @UiThread
    public ThirdResManagerActivity_ViewBinding(ThirdResManagerActivity target) {
        // The decor view serves as root, so the content view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdResManagerActivity_ViewBinding(ThirdResManagerActivity target, View source) {
        // A missing id or a view of the wrong class makes its lookup throw, so binding never
        // completes with one of these fields left null.
        this.target = target;

        target.mOnlineRv = Utils.findRequiredViewAsType(source, R.id.activity_third_res_manager_online_rv, "field 'mOnlineRv'", TvRecyclerView.class);
        target.mSelfSelectRv = Utils.findRequiredViewAsType(source, R.id.activity_third_res_manager_self_select_rv, "field 'mSelfSelectRv'", TvRecyclerView.class);
        target.mOnlineTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_third_res_manager_online_title_tv, "field 'mOnlineTitleTv'", TextView.class);
        target.mSelfSelectTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_third_res_manager_self_select_title_tv, "field 'mSelfSelectTitleTv'", TextView.class);
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.activity_third_res_manager_online_spinner, "field 'mSpinner'", Spinner.class);
        target.mOpenTestLl = Utils.findRequiredViewAsType(source, R.id.activity_third_res_manager_test_ll, "field 'mOpenTestLl'", ViewGroup.class);
        target.mOpenTestDuiIv = Utils.findRequiredViewAsType(source, R.id.activity_third_res_manager_test_dui_iv, "field 'mOpenTestDuiIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw; the fields are then nulled so the
        // activity no longer holds its views.
        ThirdResManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOnlineRv = null;
        target.mSelfSelectRv = null;
        target.mOnlineTitleTv = null;
        target.mSelfSelectTitleTv = null;
        target.mSpinner = null;
        target.mOpenTestLl = null;
        target.mOpenTestDuiIv = null;
    }
}
