/*
 * Fills SponsorActivity's hint text view and two image views from the layout, and nulls them again
 * in unbind. The one-argument constructor searches the window's decor view. Each lookup throws if
 * its id is missing or the view has a different type. unbind works once, and a second call throws
 * because target is already null.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;

import butterknife.internal.Utils;

public class SponsorActivity_ViewBinding implements Unbinder {
  public SponsorActivity target;

  @UiThread
  public SponsorActivity_ViewBinding(SponsorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SponsorActivity_ViewBinding(SponsorActivity target, View source) {
    this.target = target;

    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.activity_sponsor_hint_tv, "field 'mHintTv'", TextView.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.activity_sponsor_img1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.activity_sponsor_img2, "field 'mImageView2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SponsorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintTv = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
  }
}
