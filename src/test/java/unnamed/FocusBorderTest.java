/*
 * Lays out two 100 by 50 buttons side by side in a real activity, attaches a FocusBorder to their
 * container through FocusHelper.forContainer, and moves focus between them. The params provider
 * decides at each focus change: null for the first button, so no border, and a 1.1 scale with a
 * margin of 4 for the second. After each change the looper clock advances a second before the test
 * reads the target, the view's scale and the border's bounds and shown flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The focus border of the list screens follows the focus, scales the focused view and hides. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FocusBorderTest {

    @Test
    public void borderFollowsTheFocusThroughItsProvider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        Button first = new Button(activity);
        Button second = new Button(activity);
        content.addView(first, new LinearLayout.LayoutParams(100, 50));
        content.addView(second, new LinearLayout.LayoutParams(100, 50));
        activity.setContentView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shadowOf(Looper.getMainLooper()).idle();

        // As the filter screen sets it up: no border on the first button.
        FocusBorder border = FocusHelper.forContainer(content);
        border.setParamsProvider(new FocusBorder.ParamsProvider() {
            @Override
            public FocusBorder.Params getParams(View oldFocus, View newFocus) {
                return newFocus == first ? null : FocusBorder.ParamsFactory.scale(1.1f, 1.1f, 4);
            }
        });
        second.requestFocus();
        // Advances the looper clock, not just the pending tasks, so that timed animation steps run
        // to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(second, border.target);
        assertEquals(1.1f, second.getScaleX(), 0.001f);
        // In the bounds below, the top and bottom come out at -6.5 and 56.5 and are stored as -6
        // and 56.
        assertTrue(border.border.shown);
        // 100 x 50 at x = 100, grown by 5 and 2.5 for the scale, and by 4 more.
        assertEquals(new Rect(91, -6, 209, 56), border.border.getBounds());

        // Hiding clears shown. setVisible(true) lets the next focus change decide again.
        border.setVisible(false);
        assertFalse(border.border.shown);
        border.setVisible(true);
        first.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A null from the provider leaves no target and no border, and the second button, now
        // unfocused, is scaled back to 1.
        assertNull(border.target);
        assertFalse(border.border.shown);
        assertEquals(1f, second.getScaleX(), 0.001f);
    }
}
