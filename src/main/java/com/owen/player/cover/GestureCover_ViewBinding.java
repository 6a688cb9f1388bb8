/*
 * Wires a GestureCover's eight view fields to children of a source view and clears them again. The
 * constructor looks up each view by id in the source hierarchy. unbind then nulls every field so
 * the cover holds no views afterwards. A binding can be unbound only once, because the second call
 * finds no target and throws.
 */
package com.owen.player.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.player.R;

import butterknife.internal.Utils;

public class GestureCover_ViewBinding implements Unbinder {
  public GestureCover target;

  @UiThread
  public GestureCover_ViewBinding(GestureCover target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field in quotes, if the id is not found under source, so
    // the layout must contain every id listed here.
    target.mVolumeBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_volume_box, "field 'mVolumeBox'");
    target.mBrightnessBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_brightness_box, "field 'mBrightnessBox'");
    // The AsType variant also casts the found view to the given class, so this id must belong to
    // an ImageView and the text ids below to TextViews.
    target.mVolumeIcon = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_volume_icon, "field 'mVolumeIcon'", ImageView.class);
    target.mVolumeText = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_volume_text, "field 'mVolumeText'", TextView.class);
    target.mBrightnessText = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_brightness_text, "field 'mBrightnessText'", TextView.class);
    target.mFastForwardBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_fast_forward_box, "field 'mFastForwardBox'");
    target.mFastForwardStepTime = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_fast_forward_text_view_step_time, "field 'mFastForwardStepTime'", TextView.class);
    target.mFastForwardProgressTime = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time, "field 'mFastForwardProgressTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureCover target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding keeps no
    // reference to the cover.
    this.target = null;

    target.mVolumeBox = null;
    target.mBrightnessBox = null;
    target.mVolumeIcon = null;
    target.mVolumeText = null;
    target.mBrightnessText = null;
    target.mFastForwardBox = null;
    target.mFastForwardStepTime = null;
    target.mFastForwardProgressTime = null;
  }
}
