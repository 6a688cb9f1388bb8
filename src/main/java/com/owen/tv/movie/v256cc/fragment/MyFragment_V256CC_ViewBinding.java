/*
 * ButterKnife view binding for MyFragment_V256CC: the constructor looks up the required
 * TvHorizontalScrollGridLayout in the given view and assigns it to mTopGridLayout, and unbind sets
 * it back to null. ButterKnife.bind in initViews creates it, and the fragment keeps it as its
 * Unbinder.
 */
package com.owen.tv.movie.v256cc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tvgridlayout.TvHorizontalScrollGridLayout;

import butterknife.internal.Utils;

public class MyFragment_V256CC_ViewBinding implements Unbinder {
  public MyFragment_V256CC target;

  @UiThread
  public MyFragment_V256CC_ViewBinding(MyFragment_V256CC target, View source) {
    this.target = target;

    target.mTopGridLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_horizontal_gridlayout, "field 'mTopGridLayout'", TvHorizontalScrollGridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment_V256CC target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
    this.target = null;

    target.mTopGridLayout = null;
  }
}
