package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * The config's message on the V256CC home; the dialog is PromptDialog's.
 */
public class RateDialogHelper {

    public static void show(FragmentManager fragmentManager) {
        PromptDialog.show(fragmentManager);
    }
}
