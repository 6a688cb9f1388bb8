/*
 * Two-button confirmation dialog that is configured through chained setters before it is shown.
 * The setters only store the strings, listener, cancelable flag and theme. onViewCreated binds the
 * views and copies those values into them once, so changes made after the view exists are not
 * displayed. A click on either button goes to onViewClick, which reports index 1 or 2 to the
 * ButtonClickListener, or just dismisses when none is set.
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
 * 通用的信息提示对话框
 * 里面有两个按钮
 */
public class CommonConfirmDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_fragment_text_info_tv)
    public TextView mTextView;

    @BindView(R.id.dialog_fragment_text_info_title_tv)
    public TextView mTitleView;

    @BindView(R.id.dialog_fragment_text_info_button1)
    public TextView mBtn1View;

    @BindView(R.id.dialog_fragment_text_info_button2)
    public TextView mBtn2View;

    public String text;
    public String title;
    public String button1Text;
    public String button2Text;
    public ButtonClickListener listener;
    /**
     * Read by both isCancelableOnTouchOutside and isDialogCancelable, so one flag controls both.
     */
    public boolean cancelable = false;//默认点击外面不取消
    /**
     * Replaced in the constructor by the common confirm style; setTheme overrides it, and getTheme
     * returns it.
     */
    public int theme = 0;

    public Unbinder unbinder;

    public static CommonConfirmDialogFragment newInstance() {
        return new CommonConfirmDialogFragment();
    }

    public CommonConfirmDialogFragment() {
        theme = R.style.CommonConfirmDialogFragment;
    }

    @OnClick({R.id.dialog_fragment_text_info_button1, R.id.dialog_fragment_text_info_button2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_fragment_text_info_button1:
                if (listener != null) {
                    listener.onButtonClick(this, 1);
                } else {
                    dismiss();
                }
                break;
            case R.id.dialog_fragment_text_info_button2:
                if (listener != null) {
                    listener.onButtonClick(this, 2);
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view) {
        // The unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, view);

        mTitleView.setText(title);
        mTextView.setText(text);
        mBtn1View.setText(button1Text);
        mBtn2View.setText(button2Text);
        // Making the message non-focusable leaves only the buttons for D-pad focus.
        mTextView.setFocusable(false);
        // Posting delays the focus request until the view is attached and laid out, so the second
        // button starts focused.
        mBtn2View.post(new Runnable() {
            @Override
            public void run() {
                mBtn2View.requestFocus();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_common_confirm;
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
    public int getTheme() {
        return theme;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never created, in which case there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Each setter returns this for chaining, e.g.
     * newInstance().setTitle(t).setText(m).setListener(l), and must run before the view is created
     * to take effect.
     */
    public CommonConfirmDialogFragment setText(String text) {
        this.text = text;
        return this;
    }

    public CommonConfirmDialogFragment setButton1Text(String button1Text) {
        this.button1Text = button1Text;
        return this;
    }

    public CommonConfirmDialogFragment setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonConfirmDialogFragment setButton2Text(String button2Text) {
        this.button2Text = button2Text;
        return this;
    }

    public CommonConfirmDialogFragment setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CommonConfirmDialogFragment setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public CommonConfirmDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface ButtonClickListener {

        /**
         * @param index 哪个按钮被点击，从1开始
         */
        void onButtonClick(CommonConfirmDialogFragment dialogFragment, int index);
    }
}
