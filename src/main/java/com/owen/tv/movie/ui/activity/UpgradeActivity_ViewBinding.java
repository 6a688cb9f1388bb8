/*
 * Connects UpgradeActivity's annotated fields and click handler to views found under a root view,
 * and undoes that in unbind. The constructor looks up each required id, casts it and stores it in
 * the activity's public fields, then attaches debounced listeners to the confirm and QR buttons
 * that both call onClickView. unbind clears those fields and detaches the listeners, and it can
 * succeed only once.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 升级界面
 */
public class UpgradeActivity_ViewBinding implements Unbinder {
    public UpgradeActivity target;

    /**
     * Kept so unbind can detach the click listeners; the QR button has no field on the activity.
     */
    public View confirmBtnView;
    public View qrBtnView;

    @UiThread
    public UpgradeActivity_ViewBinding(UpgradeActivity target) {
        // Uses the window's decor view as root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradeActivity_ViewBinding(final UpgradeActivity target, View view) {
        this.target = target;

        // A missing id or a view of the wrong type fails at bind time, and the quoted text names
        // the field in that error.
        target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.beta_title, "field 'mTitleTv'", TextView.class);
        target.mInfoTv = Utils.findRequiredViewAsType(view, R.id.beta_upgrade_info, "field 'mInfoTv'", TextView.class);
        target.mInfoTv2 = Utils.findRequiredViewAsType(view, R.id.beta_upgrade_info2, "field 'mInfoTv2'", TextView.class);
        target.mFeatureTv = Utils.findRequiredViewAsType(view, R.id.beta_upgrade_feature, "field 'mFeatureTv'", TextView.class);

        confirmBtnView = Utils.findRequiredView(view, R.id.beta_confirm_button, "field 'mConfirmBtn' and method 'onClickView'");
        target.mConfirmBtn =  Utils.castView(confirmBtnView, R.id.beta_confirm_button, "field 'mConfirmBtn'", TextView.class);

        // Debounced listeners collapse rapid repeated presses into one call to onClickView.
        confirmBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.beta_upgrade_progress_bar, "field 'mProgressBar'", ProgressBar.class);

        qrBtnView = Utils.findRequiredView(view, R.id.beta_qr_button, "method 'onClickView'");
        qrBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target has already been set to null.
        UpgradeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTv = null;
        target.mInfoTv = null;
        target.mInfoTv2 = null;
        target.mFeatureTv = null;
        target.mConfirmBtn = null;
        target.mProgressBar = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        qrBtnView.setOnClickListener(null);
        qrBtnView = null;
    }
}
