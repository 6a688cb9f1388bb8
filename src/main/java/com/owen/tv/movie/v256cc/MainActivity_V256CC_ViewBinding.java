/*
 * Binds MainActivity_V256CC's six view fields by id from a root view and clears them again in
 * unbind(). Each lookup throws if the id is absent or the view has the wrong type. unbind() works
 * once: target is nulled, so a second call throws.
 */
package com.owen.tv.movie.v256cc;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.owen.tab.TvTabLayout;
import com.owen.tv.movie.R;
import com.owen.widget.TvViewPager;

import butterknife.internal.Utils;

public class MainActivity_V256CC_ViewBinding implements Unbinder {
  public MainActivity_V256CC target;

  @UiThread
  public MainActivity_V256CC_ViewBinding(MainActivity_V256CC target) {
    // The window's decor view is used as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_V256CC_ViewBinding(MainActivity_V256CC target, View source) {
    this.target = target;
    // The quoted field text is used only in the error message when the lookup fails.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_v256cc_tab_layout, "field 'mTabLayout'", TvTabLayout.class);
    target.mViewPager1 = Utils.findRequiredViewAsType(source, R.id.activity_main_v256cc_vp, "field 'mViewPager1'", TvViewPager.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.activity_main_v256cc_vp2, "field 'mViewPager2'", ViewPager.class);
    target.mTitleWeatherTv = Utils.findRequiredViewAsType(source, R.id.activity_main_title_weather_tv, "field 'mTitleWeatherTv'", TextView.class);
    target.mTitleTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_main_title_time_tv, "field 'mTitleTimeTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_main_v256cc_pb, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity_V256CC target = this.target;
    // This guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds the views after unbinding.
    target.mTabLayout = null;
    target.mViewPager1 = null;
    target.mViewPager2 = null;
    target.mTitleWeatherTv = null;
    target.mTitleTimeTv = null;
    target.mProgressBar = null;
  }
}
