package unnamed;

import android.app.Activity;

/** Replaces the maker's focus border builder under another name (not served): hands on to FocusHelper. */
public class ItemListenerFactory {

    public static FocusBorder create(Activity activity) {
        return FocusHelper.forActivity(activity);
    }
}
