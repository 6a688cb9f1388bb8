/*
 * Assigns TestActivity's three text views and two buttons from the layout, and nulls them in
 * unbind. When only the activity is given, the views are looked up in its decor view. Each lookup
 * fails with an exception naming the field if its id is missing or the view has a different type.
 * Once unbind has cleared target, any further unbind throws IllegalStateException.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;

import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
  public TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.activity_test_tv1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.activity_test_tv2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.activity_test_tv3, "field 'mTextView3'", TextView.class);
    target.mButton1 = Utils.findRequiredViewAsType(source, R.id.activity_test_btn1, "field 'mButton1'", Button.class);
    target.mButton2 = Utils.findRequiredViewAsType(source, R.id.activity_test_btn2, "field 'mButton2'", Button.class);
  }

  /**
   * Only the activity's fields are nulled here. The buttons' click listeners are not touched,
   * because this binding never set any.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mButton1 = null;
    target.mButton2 = null;
  }
}
