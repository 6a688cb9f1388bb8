package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Replaces the maker's focus border builder (not served): creates the border (ItemListener) that
 * draws over a container, or over an activity's content. ItemListenerFactory hands on to it.
 */
public class FocusHelper {

    public static ItemListener forContainer(ViewGroup container) {
        return new ItemListener(container);
    }

    public static ItemListener forActivity(Activity activity) {
        return forContainer((ViewGroup) activity.findViewById(android.R.id.content));
    }
}
