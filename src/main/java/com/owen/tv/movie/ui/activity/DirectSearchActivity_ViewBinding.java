/*
 * Binds the views of the direct search screen into fields of a DirectSearchActivity and clears
 * them again. The constructor looks up each id under a root view and writes the result into the
 * matching target field. unbind reverses that once, and a second call throws. No listeners are
 * registered here, so unbinding only drops references.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import butterknife.internal.Utils;

public class DirectSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public DirectSearchActivity target;

  @UiThread
  public DirectSearchActivity_ViewBinding(DirectSearchActivity target) {
    // Uses the window's decor view as the search root, so every id below may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectSearchActivity_ViewBinding(DirectSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // text is what that error names.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mEditText'", EditText.class);
    target.mSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'mSearchResultLayout'", ViewGroup.class);
    target.mClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_class_list, "field 'mClassRecyclerView'", TvRecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mRecyclerView'", TvRecyclerView.class);
    target.mThirdResSearchHintTv = Utils.findRequiredViewAsType(source, R.id.search_res_search_hint_tv, "field 'mThirdResSearchHintTv'", TextView.class);
    target.mThirdResEmptyHintTv = Utils.findRequiredViewAsType(source, R.id.search_empty_tv, "field 'mThirdResEmptyHintTv'", TextView.class);
    // Views bound with findRequiredView keep the plain View type, so only their presence is
    // checked, not their class.
    target.mSearchBtn = Utils.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn'");
    target.mSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchHistoryLayout'", ViewGroup.class);
    target.mClearHistoryBtn = Utils.findRequiredView(source, R.id.clear_history_btn, "field 'mClearHistoryBtn'");
    target.mSearchHistoryListRv = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'mSearchHistoryListRv'", TvRecyclerView.class);
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mContainerView'", ViewGroup.class);
    target.mAdCloseView = Utils.findRequiredView(source, R.id.ad_close, "field 'mAdCloseView'");
    target.mRewardVideoAdBtn = Utils.findRequiredView(source, R.id.reward_video_ad_btn, "field 'mRewardVideoAdBtn'");
    target.mTvRemoteTv = Utils.findRequiredView(source, R.id.tv_remote_tv, "field 'mTvRemoteTv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the check above trips on any
    // later call to unbind.
    this.target = null;

    target.mEditText = null;
    target.mSearchResultLayout = null;
    target.mClassRecyclerView = null;
    target.mRecyclerView = null;
    target.mThirdResSearchHintTv = null;
    target.mThirdResEmptyHintTv = null;
    target.mSearchBtn = null;
    target.mSearchHistoryLayout = null;
    target.mClearHistoryBtn = null;
    target.mSearchHistoryListRv = null;
    target.mContainerView = null;
    target.mAdCloseView = null;
    target.mRewardVideoAdBtn = null;
    target.mTvRemoteTv = null;
  }
}
