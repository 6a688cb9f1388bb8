/*
 * Binds LoadingCover's title view from a source view by id and clears it on unbind. The id must
 * resolve to a TextView. A second unbind throws, because the target was already cleared by the
 * first.
 */
package com.owen.player.cover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.player.R;

import butterknife.internal.Utils;

public class LoadingCover_ViewBinding implements Unbinder {
  public LoadingCover target;

  @UiThread
  public LoadingCover_ViewBinding(LoadingCover target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.cover_player_loading_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingCover target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
  }
}
