/*
 * Contract for a floating window that can be shown, closed, positioned, made draggable and
 * animated. A listener is told when the window shows and when it closes. It also defines two
 * animation duration constants.
 */
package unnamed;

import android.animation.Animator;

public interface FloatWindow {

    boolean isAnimating();

    void setDragEnable(boolean dragEnable);

    void setPosition(int x, int y);

    boolean show();

    void close();

    void startAnimators(Animator... animators);

    boolean runAnimators(Animator... animators);

    void setOnWindowListener(WindowListener listener);

    int SHORT_DURATION = 20;
    int LONG_DURATION = 200;

    interface WindowListener {
        void onShow();

        void onClose();
    }
}
