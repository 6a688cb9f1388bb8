/*
 * Looks up the dialog's message, title and two buttons inside the view passed in, stores them in
 * the fragment's public fields and attaches the click listeners. unbind reverses this once,
 * setting each field to null and removing the listeners, and throws if it is called again.
 */
package com.owen.tv.movie.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.owen.tv.movie.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the dialog's two texts and two buttons. Both buttons route clicks to onViewClick through
 * DebouncingOnClickListener.
 */
public class CommonConfirmDialogFragment_ViewBinding implements Unbinder {
    public CommonConfirmDialogFragment target;

    /**
     * Held only so unbind can remove their listeners after the fragment's fields are cleared.
     */
    public View button1View;
    public View button2View;

    @UiThread
    public CommonConfirmDialogFragment_ViewBinding(final CommonConfirmDialogFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the layout lacks the id or the view is not
        // a TextView; the quoted text names the field in that error.
        target.mTextView = Utils.findRequiredViewAsType(view, R.id.dialog_fragment_text_info_tv, "field 'mTextView'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(view, R.id.dialog_fragment_text_info_title_tv, "field 'mTitleView'", TextView.class);

        // The button is looked up as a plain View first so the same reference can take the
        // listener, then cast for the fragment's field.
        button1View = Utils.findRequiredView(view, R.id.dialog_fragment_text_info_button1, "field 'mBtn1View' and method 'onViewClick'");
        target.mBtn1View = Utils.castView(button1View, R.id.dialog_fragment_text_info_button1, "field 'mBtn1View'", TextView.class);

        button1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        button2View = Utils.findRequiredView(view, R.id.dialog_fragment_text_info_button2, "field 'mBtn2View' and method 'onViewClick'");
        target.mBtn2View = Utils.castView(button2View, R.id.dialog_fragment_text_info_button2, "field 'mBtn2View'", TextView.class);

        button2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonConfirmDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Setting target to null first makes any later unbind call throw.
        this.target = null;

        target.mTextView = null;
        target.mTitleView = null;
        target.mBtn1View = null;
        target.mBtn2View = null;

        button1View.setOnClickListener(null);
        button1View = null;
        button2View.setOnClickListener(null);
        button2View = null;
    }
}
