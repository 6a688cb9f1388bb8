/*
 * Shows a CommonConfirmDialogFragment over a bare AppCompat host and clicks both of its buttons.
 * Index 1 must reach the listener for the first button and 2 for the second, in click order. The
 * test runs on the plain Application, so the app's own start-up does not run.
 */
package com.owen.tv.movie.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.owen.tv.movie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The confirm dialog (clearing history or favourites): its generated binding routes each button's click to the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonConfirmDialogFragmentTest {

    /**
     * AppTheme is set before super.onCreate because AppCompat reads the theme there, and the
     * dialog's views inflate against it.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void buttonsReachTheListenerWithTheirIndex() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        final List<Integer> clicked = new ArrayList<>();
        // Each setter returns the fragment, so the text, button labels and listener are all set
        // before show.
        CommonConfirmDialogFragment dialog = CommonConfirmDialogFragment.newInstance()
                .setText("clear?").setButton1Text("yes").setButton2Text("no")
                .setListener(new CommonConfirmDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonConfirmDialogFragment dialogFragment, int index) {
                        clicked.add(index);
                    }
                });
        dialog.show(host.getSupportFragmentManager());
        // Idling lets the fragment transaction commit and the dialog build its views; before that,
        // getDialog has no views to find.
        shadowOf(Looper.getMainLooper()).idle();

        TextView yes = dialog.getDialog().findViewById(R.id.dialog_fragment_text_info_button1);
        assertEquals("yes", yes.getText().toString());
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.dialog_fragment_text_info_button2).performClick();
        assertEquals(2, clicked.size());
        // Indices start at 1: button1 reports 1 and button2 reports 2.
        assertEquals(1, (int) clicked.get(0));
        assertEquals(2, (int) clicked.get(1));
    }
}
