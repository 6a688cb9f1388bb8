/*
 * Shows a dialog with a title and two option buttons, whose texts come from fields set through the
 * chained setters before display. onViewCreated binds the views with ButterKnife, copies those
 * fields into them and moves focus to the first button. A click on either button reaches
 * onViewClick, which hands option 1 or 2 to the listener or, when no listener is set, simply
 * dismisses.
 */
package com.owen.tv.movie.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.owen.tv.movie.R;

import unnamed.BaseDialogFragment;

/**
 * 自定义对话框，两个按钮
 */
public class SelectOptionsDialogFragment extends BaseDialogFragment {

    /**
     * Binding returned by ButterKnife.bind in onViewCreated; it stays null until then, which is
     * why onDestroy checks it before unbinding.
     */
    public Unbinder unbinder;

    public String title;
    public String btn1Text;
    public String btn2Text;
    public OnOptionClickListener listener;
    /**
     * Defaults to false, so by default neither a touch outside nor the back key cancels the
     * dialog; both cancel overrides return this one flag.
     */
    public boolean cancelable = false;

    @BindView(R.id.dialog_fragment_select_options_title_tv)
    public TextView mTitleView;

    @BindView(R.id.dialog_fragment_select_options_1_tv)
    public TextView mBtn1View;

    @BindView(R.id.dialog_fragment_select_options_2_tv)
    public TextView mBtn2View;

    public static SelectOptionsDialogFragment newInstance() {
        return new SelectOptionsDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_select_options;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return cancelable;
    }

    @Override
    public boolean isDialogCancelable() {
        return cancelable;
    }

    @Override
    public void onViewCreated(View root) {
        unbinder = ButterKnife.bind(this, root);

        // The texts are read only here, so a setter called after the view exists does not change
        // what is shown.
        mTitleView.setText(title);
        mBtn1View.setText(btn1Text);
        mBtn2View.setText(btn2Text);

        // The focus request is posted rather than called directly so it runs after the current
        // pass, when the newly attached button can take focus for key navigation.
        mBtn1View.post(new Runnable() {
            @Override
            public void run() {
                mBtn1View.requestFocus();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.dialog_fragment_select_options_1_tv, R.id.dialog_fragment_select_options_2_tv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_fragment_select_options_1_tv:
                // With a listener set, the dialog stays open; the listener receives this instance
                // and must dismiss it itself.
                if (listener != null) {
                    listener.onOptionClick(this, 1);
                } else {
                    dismiss();
                }
                break;
            case R.id.dialog_fragment_select_options_2_tv:
                if (listener != null) {
                    listener.onOptionClick(this, 2);
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * option is 1 for the first button and 2 for the second, matching the cases in onViewClick.
     */
    public interface OnOptionClickListener {
        void onOptionClick(SelectOptionsDialogFragment dialog, int option);
    }

    public SelectOptionsDialogFragment setListener(OnOptionClickListener listener) {
        this.listener = listener;
        return this;
    }

    public SelectOptionsDialogFragment setBtn1Text(String btn1Text) {
        this.btn1Text = btn1Text;
        return this;
    }

    public SelectOptionsDialogFragment setBtn2Text(String btn2Text) {
        this.btn2Text = btn2Text;
        return this;
    }

    public SelectOptionsDialogFragment setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public SelectOptionsDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }
}
