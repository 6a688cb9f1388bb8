/*
 * Wires CheckUpgradeActivity's image view and its confirm button. The constructor stores the image
 * view in the activity field and attaches a click listener that forwards to onViewClick. unbind
 * removes that listener, clears the fields and throws if it is called a second time, because
 * target is already null by then.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckUpgradeActivity_ViewBinding implements Unbinder {
    public CheckUpgradeActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    public View confirmView;

    @UiThread
    public CheckUpgradeActivity_ViewBinding(CheckUpgradeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckUpgradeActivity_ViewBinding(final CheckUpgradeActivity target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.activity_check_upgrade_qrcode_iv, "field 'mImageView'", ImageView.class);

        // Found as a plain View because only its clicks are needed. The description names the
        // method in the error raised if the button is missing.
        confirmView = Utils.findRequiredView(source, R.id.beta_confirm_button, "method 'onViewClick'");
        // Clicks go through DebouncingOnClickListener and are then forwarded to target.onViewClick.
        confirmView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckUpgradeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;

        // Removing the listener drops the activity reference that the listener holds through the
        // final target parameter.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
