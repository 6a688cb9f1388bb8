/*
 * Binds HistoryActivity's four views and the clear button's click handler, and undoes both in
 * unbind. The clear button's view is kept in its own field so that unbind can still remove the
 * listener after the target is released.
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

public class HistoryActivity_ViewBinding implements Unbinder {
  public HistoryActivity target;

  public View clearButtonView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_history_list_rv, "field 'mRecyclerView'", TvRecyclerView.class);
    View view;
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.activity_history_list_top_btn, "field 'mClearBtn' and method 'onViewClick'");
    target.mClearBtn = Utils.castView(view, R.id.activity_history_list_top_btn, "field 'mClearBtn'", Button.class);
    clearButtonView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.activity_history_list_top_btn2, "field 'mDeleteBtn'", Button.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.activity_history_list_hint_tv, "field 'mHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mClearBtn = null;
    target.mDeleteBtn = null;
    target.mHintTv = null;

    // Removing the listener drops its captured reference to the activity.
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
