/*
 * Checks a package's declared activities through the package manager, reporting false on any miss.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * Reads the app's manifest.
 */
public final class ManifestUtils {

    /** Whether the package's manifest declares an activity of that class name. */
    public static boolean isActivityDeclared(String packageName, String activityName) {
        try {
            // GET_ACTIVITIES is needed for info.activities to be filled; activity.name holds the
            // fully qualified class name, so activityName must be fully qualified too.
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (activityName.equals(activity.name)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package is logged and treated as not declared.
            Logger.error("ManifestUtils", e);
        }
        return false;
    }
}
