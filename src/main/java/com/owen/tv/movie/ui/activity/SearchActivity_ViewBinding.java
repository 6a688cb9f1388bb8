/*
 * Binds SearchActivity's views for ButterKnife. The constructor looks up each required view by id
 * in source, which defaults to the window's decor view. It throws if a view is missing or has the
 * wrong type, and stores each view in the activity's public field. unbind sets those fields to
 * null and clears target.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tvgridlayout.TvGridLayout;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searching the decor view covers the whole content layout set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.activity_search_et, "field 'mEditText'", EditText.class);
    target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_keyboard_tvgl, "field 'mKeyboardLayout'", TvGridLayout.class);
    target.mSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_result_layout, "field 'mSearchResultLayout'", ViewGroup.class);
    target.mClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_class_list, "field 'mClassRecyclerView'", TvRecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_list, "field 'mRecyclerView'", TvRecyclerView.class);
    target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_hot_list, "field 'mHotRecyclerView'", TvRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mKeyboardLayout = null;
    target.mSearchResultLayout = null;
    target.mClassRecyclerView = null;
    target.mRecyclerView = null;
    target.mHotRecyclerView = null;
  }
}
