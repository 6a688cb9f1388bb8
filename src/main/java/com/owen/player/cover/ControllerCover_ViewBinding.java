/*
 * Connects a ControllerCover to the views inside its inflated layout and later disconnects it. The
 * constructor looks up each view by resource ID in the source view and writes it into the cover's
 * fields. Every clickable view gets a listener that forwards to the cover's onViewClick. unbind
 * reverses this by nulling the fields and removing those listeners. The constructor must run on
 * the UI thread before the cover reads any bound field, and unbind may succeed only once per
 * binding.
 */
package com.owen.player.cover;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.player.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implementing Unbinder lets whoever holds this binding release all views with one unbind call;
 * until then the binding keeps a reference to the target.
 */
public class ControllerCover_ViewBinding implements Unbinder {
  /**
   * Cover whose fields are filled in; unbind sets it to null, which also marks the bindings as
   * already cleared.
   */
  public ControllerCover target;

  /**
   * Each of these View fields keeps a clickable view only so unbind can detach its listener. They
   * are stored here rather than read back from the cover because menu and play-next have no
   * matching field on the cover.
   */
  public View backIconView;

  public View playStateView;

  public View playState2View;

  public View episodeView;

  public View lockScreenView;

  public View speedView;

  public View ad3CloseView;

  public View menuView;

  public View playNextView;

  @UiThread
  public ControllerCover_ViewBinding(final ControllerCover target, View source) {
    this.target = target;

    // findRequiredView throws when the ID is absent from source, and the quoted text names the
    // field in that error. A layout missing any of these IDs therefore fails here, not later with
    // a null field.
    target.mTopContainer = Utils.findRequiredView(source, R.id.cover_player_controller_top_container, "field 'mTopContainer'");
    target.mBottomContainer = Utils.findRequiredView(source, R.id.cover_player_controller_bottom_container, "field 'mBottomContainer'");
    // A view that is both a field and a click target is looked up once. castView then checks that
    // it is an ImageView, throwing with the field name otherwise, and the raw view is kept for
    // unbind.
    View view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon' and method 'onViewClick'");
    target.mBackIcon = Utils.castView(view, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon'", ImageView.class);
    backIconView = view;
    // DebouncingOnClickListener swallows repeat clicks that arrive before it re-enables itself, so
    // a quick double press on one control reaches onViewClick once. The handler receives the
    // clicked view, so the cover can branch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call and is used where no
    // listener is needed.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_video_title, "field 'mTopTitle'", TextView.class);
    target.mTopSubtitle = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_video_subtitle, "field 'mTopSubtitle'", TextView.class);
    target.mTopSubtime = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_video_subtime, "field 'mTopSubtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon' and method 'onViewClick'");
    target.mStateIcon = Utils.castView(view, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon'", ImageView.class);
    playStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.mCurrTime = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_curr_time, "field 'mCurrTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_total_time, "field 'mTotalTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_seek_bar, "field 'mSeekBar'", SeekBar.class);
    // Two separate SeekBars are bound: the controller's own bar and a second one whose ID lies
    // outside the controller's ID prefix.
    target.mBottomSeekBar = Utils.findRequiredViewAsType(source, R.id.cover_bottom_seek_bar, "field 'mBottomSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_play_state2, "field 'mStateIcon2' and method 'onViewClick'");
    target.mStateIcon2 = Utils.castView(view, R.id.cover_player_controller_image_view_play_state2, "field 'mStateIcon2'", ImageView.class);
    playState2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_player_controller_text_view_episode, "field 'mEpisodeBtn' and method 'onViewClick'");
    target.mEpisodeBtn = Utils.castView(view, R.id.cover_player_controller_text_view_episode, "field 'mEpisodeBtn'", TextView.class);
    episodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_lock_screen, "field 'mLockScreenIv' and method 'onViewClick'");
    target.mLockScreenIv = Utils.castView(view, R.id.cover_player_controller_image_view_lock_screen, "field 'mLockScreenIv'", ImageView.class);
    lockScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_speed, "field 'm2TimesSpeedIv' and method 'onViewClick'");
    target.m2TimesSpeedIv = Utils.castView(view, R.id.cover_player_controller_image_view_speed, "field 'm2TimesSpeedIv'", ImageView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    // mTitleHintTv and mAd3HintTv are looked up with findRequiredView and no cast, so any view
    // type with that ID is accepted.
    target.mTitleHintTv = Utils.findRequiredView(source, R.id.cover_player_controller_text_view_hint, "field 'mTitleHintTv'");
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_ad3_layout, "field 'mContainerView'", ViewGroup.class);
    target.mAd3ViewLayout = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_ad3_view_layout, "field 'mAd3ViewLayout'", ViewGroup.class);
    target.mAd3HintTv = Utils.findRequiredView(source, R.id.cover_player_controller_ad3_hint_tv, "field 'mAd3HintTv'");
    view = Utils.findRequiredView(source, R.id.cover_player_controller_ad3_close_iv, "field 'mAd3CloseView' and method 'onViewClick'");
    target.mAd3CloseView = Utils.castView(view, R.id.cover_player_controller_ad3_close_iv, "field 'mAd3CloseView'", ImageView.class);
    ad3CloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    // Menu and play-next only get a listener; the description names just the method, and nothing
    // is written into the cover.
    view = Utils.findRequiredView(source, R.id.cover_player_controller_text_view_menu, "method 'onViewClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_play_next, "method 'onViewClick'");
    playNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires. Clearing this.target before
   * anything else means a second call hits the null check and throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ControllerCover target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the cover's fields lets the released views be garbage collected while the cover
    // lives on; any cover code that reads them after this point sees null.
    target.mTopContainer = null;
    target.mBottomContainer = null;
    target.mBackIcon = null;
    target.mTopTitle = null;
    target.mTopSubtitle = null;
    target.mTopSubtime = null;
    target.mStateIcon = null;
    target.mCurrTime = null;
    target.mTotalTime = null;
    target.mSeekBar = null;
    target.mBottomSeekBar = null;
    target.mStateIcon2 = null;
    target.mEpisodeBtn = null;
    target.mLockScreenIv = null;
    target.m2TimesSpeedIv = null;
    target.mTitleHintTv = null;
    target.mContainerView = null;
    target.mAd3ViewLayout = null;
    target.mAd3HintTv = null;
    target.mAd3CloseView = null;

    // Each anonymous listener captured the target, so listeners are removed from the remembered
    // views; otherwise any of these views that outlives the binding would keep the cover
    // reachable.
    backIconView.setOnClickListener(null);
    backIconView = null;
    playStateView.setOnClickListener(null);
    playStateView = null;
    playState2View.setOnClickListener(null);
    playState2View = null;
    episodeView.setOnClickListener(null);
    episodeView = null;
    lockScreenView.setOnClickListener(null);
    lockScreenView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    ad3CloseView.setOnClickListener(null);
    ad3CloseView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    playNextView.setOnClickListener(null);
    playNextView = null;
  }
}
