/*
 * Gesture callbacks for covers; every method but onVisibilityChanged lacks a default, so an
 * implementing cover must supply the other five even if it ignores them.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Touch gestures on the video view, handed to the covers that implement this.
 */
public interface CoverEventListener {

    void onSingleTapConfirmed(MotionEvent e);

    void onLongPress(MotionEvent e);

    void onDoubleTap(MotionEvent e);

    void onDown(MotionEvent e);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /**
     * The finger was lifted: the gesture is over.
     */
    default void onVisibilityChanged() {
    }
}
