/*
 * Binds four views of CollectionActivity to its fields and routes clear-button clicks to
 * onViewClick. The clear button is kept in clearButtonView so unbind can detach its listener after
 * nulling the fields. unbind nulls target first, so a second call throws.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CollectionActivity_ViewBinding implements Unbinder {
    public CollectionActivity target;
    public View clearButtonView;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_collection_list_rv, "field 'mRecyclerView'", TvRecyclerView.class);
        // The view is looked up once with findRequiredView and then cast, so the same instance
        // serves both as the mClearBtn field and as the click source.
        View view = Utils.findRequiredView(source, R.id.activity_collection_list_top_btn, "field 'mClearBtn' and method 'onViewClick'");
        target.mClearBtn = Utils.castView(view, R.id.activity_collection_list_top_btn, "field 'mClearBtn'", Button.class);
        this.clearButtonView = view;
        // Clicks pass through DebouncingOnClickListener before reaching onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.activity_collection_list_top_btn2, "field 'mDeleteBtn'", Button.class);
        target.mHintTv = Utils.findRequiredViewAsType(source, R.id.activity_collection_list_hint_tv, "field 'mHintTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mClearBtn = null;
        target.mDeleteBtn = null;
        target.mHintTv = null;

        // Detaching the listener stops a late click from calling onViewClick on an activity whose
        // fields are already null.
        this.clearButtonView.setOnClickListener(null);
        this.clearButtonView = null;
    }
}
