/*
 * Dialog shown by newInstance that offers a reward video ad. The second button calls
 * showRewardVideo on the GdtAdManager singleton with a callback that dismisses the dialog when the
 * ad closes or when none is available, with a toast in the no-ad case. The first button dismisses
 * straight away. The texts are fixed in onViewCreated, and onDestroy unbinds and releases the ad
 * manager.
 */
package com.owen.tv.movie.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.owen.tv.movie.R;

import unnamed.BaseDialogFragment;
import unnamed.GdtAdManager;

/**
 * 激励视频广告提示对话框
 */
public class RewardVideoAdHintDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_fragment_text_info_tv)
    public TextView mTextView;

    @BindView(R.id.dialog_fragment_text_info_title_tv)
    public TextView mTitleView;

    @BindView(R.id.dialog_fragment_text_info_button1)
    public TextView mBtn1View;

    @BindView(R.id.dialog_fragment_text_info_button2)
    public TextView mBtn2View;

    /**
     * There is no setter; both isCancelableOnTouchOutside and isDialogCancelable return it.
     */
    public boolean cancelable = false;//默认点击外面不取消

    public Unbinder unbinder;

    private void showRewardVideoAd() {
        // Dismissal happens only from the callback, so the dialog stays up while the ad request
        // and playback run.
        GdtAdManager.getInstance().showRewardVideo(getActivity(), new GdtAdManager.AdCallback() {
            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                dismiss();
            }

            @Override
            public void onNoAd() {
                ToastUtils.showShort("暂无广告请稍等重试，感谢您的支持与鼓励！");
                dismiss();
            }
        });
    }

    /**
     * Shows the fragment before returning it, so callers receive a dialog that is already being
     * shown.
     */
    public static RewardVideoAdHintDialogFragment newInstance(FragmentManager fragmentManager) {
        RewardVideoAdHintDialogFragment fragment = new RewardVideoAdHintDialogFragment();
        fragment.showDialog(fragmentManager);
        return fragment;
    }

    @OnClick({R.id.dialog_fragment_text_info_button1, R.id.dialog_fragment_text_info_button2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_fragment_text_info_button1:
                dismiss();
                break;
            case R.id.dialog_fragment_text_info_button2:
                showRewardVideoAd();
                break;
        }
    }

    @Override
    public void onViewCreated(View view) {
        unbinder = ButterKnife.bind(this, view);

        mTitleView.setText("点击左侧关闭弹窗");
        mBtn1View.setText("关闭");
        mBtn2View.setText("关闭");
        mTextView.setText("");
        // Making the message non-focusable leaves only the buttons for D-pad focus.
        mTextView.setFocusable(false);
        // Posting delays the focus request until layout, so the second button starts focused.
        mBtn2View.post(new Runnable() {
            @Override
            public void run() {
                mBtn2View.requestFocus();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_text_info;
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
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Releasing the singleton after unbinding ties ad resources to this dialog's lifetime.
        GdtAdManager.getInstance().release();
    }

    @Override
    public int getTheme() {
        return R.style.TextInfoDialogFragment;
    }

}
