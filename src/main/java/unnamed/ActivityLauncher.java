package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Static launch helper; the work is BaseActivity.prepareIntent.
 */
public class ActivityLauncher {

    public static void prepareIntent(Context context, Intent intent) {
        BaseActivity.prepareIntent(context, intent);
    }
}
