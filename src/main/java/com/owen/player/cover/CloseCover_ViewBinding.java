/*
 * Wires a CloseCover to its inflated view. The constructor looks up the required close icon,
 * stores it in the cover's mCloseIcon field and routes its debounced clicks to onViewClick. unbind
 * undoes this once, clearing the field and the click listener. A second call throws because target
 * is already null.
 */
package com.owen.player.cover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.player.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CloseCover_ViewBinding implements Unbinder {
    public CloseCover target;

    public View closeIconView;

    @UiThread
    public CloseCover_ViewBinding(final CloseCover target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout has no iv_close view. The message text names the
        // field and the method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseIcon' and method 'onViewClick'");
        target.mCloseIcon = Utils.castView(view, R.id.iv_close, "field 'mCloseIcon'", ImageView.class);
        closeIconView = view;
        // onViewClick runs only when DebouncingOnClickListener calls doClick, not on every raw click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CloseCover target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCloseIcon = null;

        closeIconView.setOnClickListener(null);
        closeIconView = null;
    }
}
