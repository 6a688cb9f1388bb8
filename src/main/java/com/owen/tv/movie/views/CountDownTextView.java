/*
 * Counts a splash skip button down in whole seconds and then runs a one-time action.
 * startCountdown stores the time and the action, shows the first value and schedules ticker once a
 * second on the main thread. Each tick subtracts 1000 ms until the time runs out, then calls
 * finishCountdown, which stops the ticks and runs the action at most once.
 */
package com.owen.tv.movie.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.owen.tv.movie.R;

/**
 * Skip button of the splash ad: counts the given time down in whole seconds and then runs the
 * action. finishCountdown() ends it early and runs the action at once; the action runs only once.
 */
public class CountDownTextView extends AppCompatTextView {

    /**
     * Bound to the main looper, so the ticks and the action run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long remainingMillis;
    public Runnable finishAction;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Example: 3000 ms shows 3, then 2 and 1 a second apart, and the fourth tick reaches 0
            // and finishes.
            remainingMillis -= 1000;
            if (remainingMillis <= 0) {
                finishCountdown();
            } else {
                showRemaining();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void startCountdown(long millis, Runnable action) {
        // Any earlier countdown is stopped first, so a restart does not tick twice.
        handler.removeCallbacks(ticker);
        finishAction = action;
        remainingMillis = millis;
        // A zero or negative time runs the action at once.
        if (remainingMillis <= 0) {
            finishCountdown();
            return;
        }
        showRemaining();
        handler.postDelayed(ticker, 1000);
    }

    public void finishCountdown() {
        handler.removeCallbacks(ticker);
        Runnable action = finishAction;
        // The action is cleared before it runs, so a repeated or nested call does not run it
        // again.
        finishAction = null;
        if (action != null) {
            action.run();
        }
    }

    private void showRemaining() {
        // The seconds are rounded up, so 1500 ms shows 2 and the display reaches 1, not 0, before
        // the action runs.
        setText(getContext().getString(R.string.splash_skip_countdown, (int) ((remainingMillis + 999) / 1000)));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the ticks without running the action.
        handler.removeCallbacks(ticker);
    }
}
