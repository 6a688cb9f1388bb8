/*
 * ButterKnife view binding for BaseChannelFragment_V256CC: the constructor looks up the required
 * TvRecyclerView in the given view and assigns it to mRecyclerView, and unbind sets it back to
 * null. ButterKnife.bind in initViews creates it, and the fragment keeps it as its Unbinder.
 */
package com.owen.tv.movie.v256cc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import butterknife.internal.Utils;

public class BaseChannelFragment_V256CC_ViewBinding implements Unbinder {
  public BaseChannelFragment_V256CC target;

  @UiThread
  public BaseChannelFragment_V256CC_ViewBinding(BaseChannelFragment_V256CC target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_v256cc_rv, "field 'mRecyclerView'", TvRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseChannelFragment_V256CC target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
    this.target = null;

    target.mRecyclerView = null;
  }
}
