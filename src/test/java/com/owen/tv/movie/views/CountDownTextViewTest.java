/*
 * Checks CountDownTextView on the main looper's virtual clock: its text counts down the whole
 * seconds left, and its action runs exactly once, either when the time runs out or when
 * finishCountdown skips ahead, after which nothing runs it again.
 */
package com.owen.tv.movie.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The splash skip button: the countdown runs its action once, at the end or when skipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountDownTextViewTest {

    @Test
    public void countdownRunsActionOnceAtTheEnd() {
        CountDownTextView view = new CountDownTextView(RuntimeEnvironment.getApplication());
        int[] runs = {0};
        view.startCountdown(3000, () -> runs[0]++);
        // The text shows the seconds left, so 3000 ms starts at 3.
        assertEquals("跳过 3", view.getText().toString());

        // After 2000 of the 3000 ms, one second is left and the action has not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, runs[0]);
        assertEquals("跳过 1", view.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, runs[0]);
        // finishCountdown after the end must not run the action a second time.
        view.finishCountdown();
        assertEquals(1, runs[0]);
    }

    @Test
    public void skipRunsActionAtOnceAndStopsTheTicks() {
        CountDownTextView view = new CountDownTextView(RuntimeEnvironment.getApplication());
        int[] runs = {0};
        view.startCountdown(5000, () -> runs[0]++);
        // Skipping runs the action at once; idling 6000 ms, past the 5000 ms end, proves that no
        // pending tick runs it again.
        view.finishCountdown();
        assertEquals(1, runs[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(1, runs[0]);
    }
}
