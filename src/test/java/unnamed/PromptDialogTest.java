/*
 * Puts a Config into AppConfig and shows PromptDialog on a host activity taken from
 * BaseDialogFragmentTest. It then idles the main looper, so the fragment transaction commits
 * before the fragment manager is searched by the tag CommonConfirmDialogFragment. With a message,
 * the dialog shows its title and text, and when that message is not cancelable, the dialog stays
 * up after back. Without a message, no fragment is added.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.owen.tv.movie.bean.Config;
import com.owen.tv.movie.ui.fragment.CommonConfirmDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The prompt of the home screens shows the config's message, and nothing without one. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class PromptDialogTest {

    @Test
    public void showsTheConfigMessageAndKeepsItWhenNotCancelable() {
        Config config = new Config();
        config.msg = new Config.Msg();
        config.msg.title = "公告";
        config.msg.text = "新版本已发布";
        // With isShouldCancel false, pressing back must not close the dialog.
        config.msg.isShouldCancel = false;
        AppConfig.setConfig(config);

        BaseDialogFragmentTest.Host host = Robolectric.buildActivity(BaseDialogFragmentTest.Host.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        PromptDialog.show(fm);
        shadowOf(Looper.getMainLooper()).idle();

        CommonConfirmDialogFragment dialog = (CommonConfirmDialogFragment) fm.findFragmentByTag("CommonConfirmDialogFragment");
        assertEquals("公告", dialog.mTitleView.getText().toString());
        assertEquals("新版本已发布", dialog.mTextView.getText().toString());
        // Back is pressed on the dialog itself; afterwards it must still be showing.
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void showsNothingWithoutMessage() {
        // A Config made with msg never set is the case with no message.
        AppConfig.setConfig(new Config());
        BaseDialogFragmentTest.Host host = Robolectric.buildActivity(BaseDialogFragmentTest.Host.class).setup().get();
        PromptDialog.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CommonConfirmDialogFragment"));
    }
}
