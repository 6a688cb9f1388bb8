package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/** Replaces the maker's focus border builder under another name (not served): hands on to FocusHelper. */
public class FocusHelperFactory {

    public static ItemListener create(ViewGroup container) {
        return FocusHelper.forContainer(container);
    }

    public static ItemListener create(Activity activity) {
        return FocusHelper.forActivity(activity);
    }
}
