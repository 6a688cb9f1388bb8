/*
 * Holds DismissListener, a no-argument callback a dialog runs once it has closed.
 */
package unnamed;

/**
 * Listeners of the app's dialogs.
 */
public class DialogListeners {

    /**
     * Called once the dialog is gone, whatever closed it.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
