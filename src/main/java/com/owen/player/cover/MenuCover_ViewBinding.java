/*
 * ButterKnife binding for MenuCover. The constructor finds each of the nine views by id and stores
 * it, cast to the declared type, in the matching field. unbind clears them again.
 */
package com.owen.player.cover;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.player.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.widget.TvVerticalScrollView;

import butterknife.internal.Utils;

public class MenuCover_ViewBinding implements Unbinder {
  public MenuCover target;

  @UiThread
  public MenuCover_ViewBinding(MenuCover target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing or has the wrong type, and the
    // field name in the message says which one.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.player_layout_menu_cover_options_layout, "field 'mScrollView'", TvVerticalScrollView.class);
    target.mRendersRv = Utils.findRequiredViewAsType(source, R.id.player_layout_menu_cover_render_rv, "field 'mRendersRv'", TvRecyclerView.class);
    target.mDecodersRv = Utils.findRequiredViewAsType(source, R.id.player_layout_menu_cover_decoders_rv, "field 'mDecodersRv'", TvRecyclerView.class);
    target.mAspectRatioRv = Utils.findRequiredViewAsType(source, R.id.player_layout_menu_cover_aspect_ratio_rv, "field 'mAspectRatioRv'", TvRecyclerView.class);
    target.mSpeedOptionLayout = Utils.findRequiredViewAsType(source, R.id.player_layout_menu_cover_other_speed_option_layout, "field 'mSpeedOptionLayout'", ViewGroup.class);
    target.mSkipTimeSwitchOptionLayout = Utils.findRequiredViewAsType(source, R.id.player_layout_menu_cover_other_skip_time_switch, "field 'mSkipTimeSwitchOptionLayout'", ViewGroup.class);
    target.mSkipTimeOptionLayout = Utils.findRequiredViewAsType(source, R.id.player_layout_menu_cover_other_skip_time, "field 'mSkipTimeOptionLayout'", ViewGroup.class);
    target.mSkipTimeEndOptionLayout = Utils.findRequiredViewAsType(source, R.id.player_layout_menu_cover_other_skip_time_end, "field 'mSkipTimeEndOptionLayout'", ViewGroup.class);
    target.mShowBottomBarOptionLayout = Utils.findRequiredViewAsType(source, R.id.player_layout_menu_cover_other_show_bottom_bar, "field 'mShowBottomBarOptionLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCover target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops MenuCover from holding the views after unbind. MenuCover
    // must not touch these fields afterwards.
    target.mScrollView = null;
    target.mRendersRv = null;
    target.mDecodersRv = null;
    target.mAspectRatioRv = null;
    target.mSpeedOptionLayout = null;
    target.mSkipTimeSwitchOptionLayout = null;
    target.mSkipTimeOptionLayout = null;
    target.mSkipTimeEndOptionLayout = null;
    target.mShowBottomBarOptionLayout = null;
  }
}
