/*
 * Collects the four option TvRecyclerViews into FilterDialogFragment's list in id order, and
 * unbind clears that list once.
 */
package com.owen.tv.movie.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import butterknife.internal.Utils;

public class FilterDialogFragment_ViewBinding implements Unbinder {
    public FilterDialogFragment target;

    @UiThread
    public FilterDialogFragment_ViewBinding(FilterDialogFragment target, View view) {
        this.target = target;

        // Each lookup is required and fails at bind time if missing, so listFilteringNull has
        // nothing to drop and the list holds all four views in order.
        target.mOptionRvs = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(view, R.id.dialog_fragment_filter_option1_rv, "field 'mOptionRvs'", TvRecyclerView.class),
                Utils.findRequiredViewAsType(view, R.id.dialog_fragment_filter_option2_rv, "field 'mOptionRvs'", TvRecyclerView.class),
                Utils.findRequiredViewAsType(view, R.id.dialog_fragment_filter_option3_rv, "field 'mOptionRvs'", TvRecyclerView.class),
                Utils.findRequiredViewAsType(view, R.id.dialog_fragment_filter_option4_rv, "field 'mOptionRvs'", TvRecyclerView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes a second unbind throw.
        this.target = null;

        target.mOptionRvs = null;
    }
}
