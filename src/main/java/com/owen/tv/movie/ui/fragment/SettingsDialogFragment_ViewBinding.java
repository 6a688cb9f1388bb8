/*
 * Wires SettingsDialogFragment's ButterKnife annotations by hand. The constructor looks up three
 * RecyclerViews and five entry layouts in the inflated root and stores them in the fragment's
 * fields. For the heiping, check-upgrade, share and title views it also installs debounced click
 * listeners that call onViewClick. The third-res and clean-cache layouts are only stored, because
 * the fragment sets their listeners itself. unbind undoes both steps and may run once per binding.
 */
package com.owen.tv.movie.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.owen.tv.movie.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsDialogFragment_ViewBinding implements Unbinder {
  public SettingsDialogFragment target;

  /**
   * Kept so unbind can remove the listener installed on this view; viewCheckUpgrade, viewShare and
   * viewTitle serve the same purpose.
   */
  public View viewPlayerHeiping;

  public View viewCheckUpgrade;

  public View viewShare;

  public View viewTitle;

  @UiThread
  public SettingsDialogFragment_ViewBinding(SettingsDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description if the id is absent, so a layout missing any
    // bound view fails at bind time rather than later through a null field.
    target.mThemeOptionRv = Utils.findRequiredViewAsType(source, R.id.settings_dialog_fragment_theme_rv, "field 'mThemeOptionRv'", RecyclerView.class);
    target.mDecoderOptionRv = Utils.findRequiredViewAsType(source, R.id.settings_dialog_fragment_decoder_option_rv, "field 'mDecoderOptionRv'", RecyclerView.class);
    target.mMainOptionRv = Utils.findRequiredViewAsType(source, R.id.settings_dialog_fragment_main_option_rv, "field 'mMainOptionRv'", RecyclerView.class);
    // findRequiredView followed by castView is used where the same view needs both a field and a
    // click listener; castView checks that the view is a ViewGroup.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_settings_other_player_heiping, "field 'mPlayerHeipingLayout' and method 'onViewClick'");
    target.mPlayerHeipingLayout = Utils.castView(view, R.id.dialog_fragment_settings_other_player_heiping, "field 'mPlayerHeipingLayout'", ViewGroup.class);
    viewPlayerHeiping = view;
    // The debounced listener ignores a click that arrives too soon after the previous one, so a
    // double press reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fragment_settings_other_check_upgrade, "field 'mCheckUpgradeLayout' and method 'onViewClick'");
    target.mCheckUpgradeLayout = Utils.castView(view, R.id.dialog_fragment_settings_other_check_upgrade, "field 'mCheckUpgradeLayout'", ViewGroup.class);
    viewCheckUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fragment_settings_other_share, "field 'mShareLayout' and method 'onViewClick'");
    target.mShareLayout = Utils.castView(view, R.id.dialog_fragment_settings_other_share, "field 'mShareLayout'", ViewGroup.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mThirdResManagerLayout = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_settings_other_third_res_manager, "field 'mThirdResManagerLayout'", ViewGroup.class);
    target.mCleanCacheDataLayout = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_settings_other_third_clean_cache_data, "field 'mCleanCacheDataLayout'", ViewGroup.class);
    // The title only gets a listener; no field on the fragment holds it.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_settings_other_title_tv, "method 'onViewClick'");
    viewTitle = view;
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
    SettingsDialogFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThemeOptionRv = null;
    target.mDecoderOptionRv = null;
    target.mMainOptionRv = null;
    target.mPlayerHeipingLayout = null;
    target.mCheckUpgradeLayout = null;
    target.mShareLayout = null;
    target.mThirdResManagerLayout = null;
    target.mCleanCacheDataLayout = null;

    // Removing the listeners means the views no longer hold a reference back to the fragment
    // through the anonymous listener classes.
    viewPlayerHeiping.setOnClickListener(null);
    viewPlayerHeiping = null;
    viewCheckUpgrade.setOnClickListener(null);
    viewCheckUpgrade = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
