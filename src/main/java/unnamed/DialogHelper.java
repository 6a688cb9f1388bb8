package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * The config's message from the "my" page; the dialog is PromptDialog's.
 */
public class DialogHelper {

    public static void showDialog(FragmentManager fragmentManager) {
        PromptDialog.show(fragmentManager);
    }
}
