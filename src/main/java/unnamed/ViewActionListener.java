/*
 * Callback for four separate actions triggered on a View.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {
    void onPrimaryAction(View view);
    void onSecondaryAction(View view);
    void onTertiaryAction(View view);
    void onQuaternaryAction(View view);
}
