/*
 * Reads the message from AppConfig on every call and builds a two-button confirm dialog from it.
 * Only the second button, and only with isFinish set, closes the hosting activity.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.owen.tv.movie.bean.Config;
import com.owen.tv.movie.ui.fragment.CommonConfirmDialogFragment;

/**
 * Shows the message of the loaded config (Config.msg): its title and text, cancelable when
 * isShouldCancel is set; with isFinish set, confirming also closes the screen. Nothing is shown
 * without a message text.
 */
public class PromptDialog {

    public static void show(FragmentManager fragmentManager) {
        Config config = AppConfig.getConfig();
        // A missing config and a config without a message both end as msg == null, so no dialog is
        // shown.
        final Config.Msg msg = config == null ? null : config.msg;
        if (msg == null || TextUtils.isEmpty(msg.text)) {
            return;
        }
        CommonConfirmDialogFragment.newInstance()
                .setTitle(msg.title)
                .setText(msg.text)
                .setButton1Text("取 消")
                .setButton2Text("确 定")
                .setDialogCancelable(msg.isShouldCancel)
                .setListener(new CommonConfirmDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonConfirmDialogFragment dialogFragment, int index) {
                        // Either button dismisses the dialog first; button 2 may then also finish
                        // the activity.
                        dialogFragment.dismiss();
                        // The getActivity check covers a dialog that is no longer attached, where
                        // getActivity returns null.
                        if (index == 2 && msg.isFinish && dialogFragment.getActivity() != null) {
                            dialogFragment.getActivity().finish();
                        }
                    }
                })
                .show(fragmentManager);
    }
}
