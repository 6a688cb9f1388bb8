/*
 * Hosts PlayerFragment on the Exo decoder in a bare activity and presses the left arrow of the
 * menu's skip-time option once. It then checks that the latest toast shows the
 * player_setting_num_mix_hint string. The looper is idled after the fragment is added and again
 * after the click, so posted work, including the toast, has run.
 */
package com.owen.player.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.owen.player.PlayerFragment;
import com.owen.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.PlayerConfig;

/** The player menu tells the viewer, in a toast, that the skip time cannot go below zero. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuCoverToastTest {

    @Test
    public void skipTimeBelowZeroShowsTheHint() {
        PlayerConfig.init(RuntimeEnvironment.getApplication(), PlayerConfig.TYPE_EXO);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        PlayerFragment fragment = new PlayerFragment();
        // commitNow attaches the fragment at once, so its receiver group already holds the menu
        // cover.
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        MenuCover menu = (MenuCover) fragment.getReceiverGroup().getReceiver("menu_cover");

        // The left arrow lowers the skip time, and from the starting value this step is expected
        // to be refused with the hint.
        menu.mSkipTimeOptionLayout.findViewById(R.id.item_settings_option_left_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        // The text is read from the android.R.id.message view of the toast's layout, so a toast
        // view without that id would fail here.
        TextView message = toast.getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.player_setting_num_mix_hint), message.getText().toString());
    }
}
