/*
 * Shows BaseDialogFragment subclasses from a themed AppCompat host and drains the main looper
 * after each step, because showing and dismissing go through posted fragment work. One test shows
 * TextInfoDialogFragment with HTML text and checks the line break, the chained dismiss listener
 * and dismissal by its second button. The other uses GatedDialog to show that isDialogCancelable
 * is asked at each back press, not once when the dialog is shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.owen.tv.movie.R;
import com.owen.tv.movie.ui.fragment.TextInfoDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The dialogs' base: its dismiss listener, and a back key that a dialog may refuse until it allows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseDialogFragmentTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in place before the activity and its
            // dialogs create views.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /** Refuses back until allowed, as the exit dialog does before its ad. */
    public static class GatedDialog extends BaseDialogFragment {
        /**
         * A public field the test flips between presses. It is read again through
         * isDialogCancelable each time.
         */
        public boolean backAllowed;

        @Override
        public int getLayoutId() {
            return R.layout.dialog_fragment_text_info;
        }

        @Override
        public boolean isDialogCancelable() {
            return backAllowed;
        }
    }

    @Test
    public void textDialogShowsHtmlAndTellsItsDismissal() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TextInfoDialogFragment dialog = TextInfoDialogFragment.showText(host.getSupportFragmentManager(), "a<br>b");
        final int[] dismissed = {0};
        // setOnDismissListener returns the dialog itself so calls can chain. The counter checks
        // that the listener fires exactly once.
        assertSame(dialog, dialog.setOnDismissListener(() -> dismissed[0]++));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        TextView text = dialog.getDialog().findViewById(R.id.dialog_fragment_text_info_tv);
        // The <br> in the HTML becomes a newline in the shown text.
        assertEquals("a\nb", text.getText().toString());

        dialog.getDialog().findViewById(R.id.dialog_fragment_text_info_button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed[0]);
        // After dismissal the dialog may be released or only hidden, and either passes.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void backIsCheckedWhenPressed() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        GatedDialog dialog = new GatedDialog();
        dialog.showDialog(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // While backAllowed is false, the back press is refused and the dialog stays up.
        assertTrue(dialog.getDialog().isShowing());

        dialog.backAllowed = true;
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Once back is allowed, the fragment is removed from the host altogether.
        assertFalse(dialog.isAdded());
    }
}
