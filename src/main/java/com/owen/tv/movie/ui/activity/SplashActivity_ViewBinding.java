/*
 * Connects a SplashActivity's view fields to the views in its layout, sends clicks and focus
 * changes from two option views to the activity, and undoes all of it in unbind. The one-argument
 * constructor looks views up in the window's decor view, and the two-argument one does the
 * lookups. Each required lookup throws if its id is missing or the view has the wrong type. The
 * binding keeps its own references to the two option views, so unbind can still detach their
 * listeners after it has nulled the activity's fields.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tv.movie.views.CountDownTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  /**
   * Kept separately from target.mTemplateDoubanLayout so unbind can remove the listeners after
   * that field is set to null.
   */
  public View doubanOptionView;

  public View v256ccOptionView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The layout must already be on the window, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mLogoLayout = Utils.findRequiredViewAsType(source, R.id.activity_splash_logo_layout, "field 'mLogoLayout'", ViewGroup.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.activity_splash_hint_tv, "field 'mHintTv'", TextView.class);
    target.mInitTv = Utils.findRequiredViewAsType(source, R.id.activity_splash_init_tv, "field 'mInitTv'", TextView.class);
    target.mMainOptionLayout = Utils.findRequiredViewAsType(source, R.id.activity_splash_main_option_layout, "field 'mMainOptionLayout'", ViewGroup.class);
    target.mOptionCountdownTv = Utils.findRequiredViewAsType(source, R.id.activity_splash_main_option_countdown_tv, "field 'mOptionCountdownTv'", TextView.class);
    // The description string is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.activity_splash_main_option_douban_iv, "field 'mTemplateDoubanLayout', method 'onMainOptionClick', and method 'onMainOptionFocusChange'");
    target.mTemplateDoubanLayout = view;
    doubanOptionView = view;
    // A DebouncingOnClickListener ignores repeat clicks that arrive before its reset runs, so a
    // burst of presses calls onMainOptionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainOptionClick(v);
      }
    });
    // Both option views forward focus gains and losses to the same activity method, which receives
    // the view and its new focus state.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onMainOptionFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_splash_main_option_v256cc_iv, "field 'mTemplateV256ccLayout', method 'onMainOptionClick', and method 'onMainOptionFocusChange'");
    target.mTemplateV256ccLayout = view;
    v256ccOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainOptionClick(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onMainOptionFocusChange(p0, p1);
      }
    });
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mContainerView'", ViewGroup.class);
    target.mADTopHintTv = Utils.findRequiredViewAsType(source, R.id.splash_container_top_hint_tv, "field 'mADTopHintTv'", TextView.class);
    target.mSkipView = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'mSkipView'", CountDownTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoLayout = null;
    target.mHintTv = null;
    target.mInitTv = null;
    target.mMainOptionLayout = null;
    target.mOptionCountdownTv = null;
    target.mTemplateDoubanLayout = null;
    target.mTemplateV256ccLayout = null;
    target.mContainerView = null;
    target.mADTopHintTv = null;
    target.mSkipView = null;

    // The listeners are removed because the anonymous listeners hold a reference to the activity.
    doubanOptionView.setOnClickListener(null);
    doubanOptionView.setOnFocusChangeListener(null);
    doubanOptionView = null;
    v256ccOptionView.setOnClickListener(null);
    v256ccOptionView.setOnFocusChangeListener(null);
    v256ccOptionView = null;
  }
}
