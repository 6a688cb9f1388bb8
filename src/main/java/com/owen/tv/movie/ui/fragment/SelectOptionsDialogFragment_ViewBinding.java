/*
 * Wires the dialog's ButterKnife annotations by hand. The constructor looks up the title and both
 * button views in the inflated root, stores them in the fragment's fields and routes both buttons'
 * clicks to onViewClick. unbind reverses this, clearing the fragment's view fields and removing
 * the click listeners.
 */
package com.owen.tv.movie.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectOptionsDialogFragment_ViewBinding implements Unbinder {
  public SelectOptionsDialogFragment target;

  public View viewBtn1;

  public View viewBtn2;

  @UiThread
  public SelectOptionsDialogFragment_ViewBinding(SelectOptionsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_options_title_tv, "field 'mTitleView'", TextView.class);
    // Each lookup fails with the quoted description if the id is missing from the layout, so a
    // broken layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_select_options_1_tv, "field 'mBtn1View' and method 'onViewClick'");
    target.mBtn1View = Utils.castView(view, R.id.dialog_fragment_select_options_1_tv, "field 'mBtn1View'", TextView.class);
    viewBtn1 = view;
    // The debounced listener ignores a click that arrives too soon after the previous one, so a
    // double press calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fragment_select_options_2_tv, "field 'mBtn2View' and method 'onViewClick'");
    target.mBtn2View = Utils.castView(view, R.id.dialog_fragment_select_options_2_tv, "field 'mBtn2View'", TextView.class);
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOptionsDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mBtn1View = null;
    target.mBtn2View = null;

    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
  }
}
