/*
 * Binds ErrorCover's info text, retry button, decoder-button row and list of three decoder buttons
 * to views in the cover's layout. Clicks on the retry button and on the three decoder buttons are
 * routed to onViewClick. unbind clears those fields and listeners, and throws if called a second
 * time.
 */
package com.owen.player.cover;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.player.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ErrorCover_ViewBinding implements Unbinder {
  public ErrorCover target;

  /**
   * These view fields are kept only so unbind can remove the click listeners.
   */
  public View retryView;

  public View retryOther1View;

  public View retryOther2View;

  public View retryOther3View;

  @UiThread
  public ErrorCover_ViewBinding(final ErrorCover target, View source) {
    this.target = target;

    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'mInfo'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mRetry' and method 'onViewClick'");
    target.mRetry = Utils.castView(view, R.id.tv_retry, "field 'mRetry'", TextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.mRetryOtherLayout = Utils.findRequiredViewAsType(source, R.id.layout_retry_other, "field 'mRetryOtherLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_retry_other1, "method 'onViewClick'");
    retryOther1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry_other2, "method 'onViewClick'");
    retryOther2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry_other3, "method 'onViewClick'");
    retryOther3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    // The three decoder buttons are looked up again for the list, each checked as a TextView.
    // listFilteringNull drops null entries, and the array order fixes the indexes that
    // updateOtherRetryButtons writes to.
    target.mRetryOthers = Utils.listFilteringNull(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.tv_retry_other1, "field 'mRetryOthers'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_retry_other2, "field 'mRetryOthers'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_retry_other3, "field 'mRetryOthers'", TextView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorCover target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfo = null;
    target.mRetry = null;
    target.mRetryOtherLayout = null;
    // The list is released as a whole; the buttons' listeners are removed through the view fields
    // below.
    target.mRetryOthers = null;

    retryView.setOnClickListener(null);
    retryView = null;
    retryOther1View.setOnClickListener(null);
    retryOther1View = null;
    retryOther2View.setOnClickListener(null);
    retryOther2View = null;
    retryOther3View.setOnClickListener(null);
    retryOther3View = null;
  }
}
