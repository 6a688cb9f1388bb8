/*
 * Both factories build a new FocusBorder on each call. The activity variant looks up the
 * android.R.id.content view and passes it to forContainer.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Replaces the maker's focus border builder (not served): creates the border (FocusBorder) that
 * draws over a container, or over an activity's content.
 */
public class FocusHelper {

    public static FocusBorder forContainer(ViewGroup container) {
        return new FocusBorder(container);
    }

    public static FocusBorder forActivity(Activity activity) {
        return forContainer((ViewGroup) activity.findViewById(android.R.id.content));
    }
}
