/*
 * Adds only handleBackExit, which passes straight to BaseActivity's handleExit.
 */
package unnamed;

/**
 * Base of the V256CC home screens. Back at the top leaves through the exit dialog, as on the other
 * home screen.
 */
public abstract class BaseTvActivity extends BaseActivity {

    public void handleBackExit() {
        handleExit();
    }
}
