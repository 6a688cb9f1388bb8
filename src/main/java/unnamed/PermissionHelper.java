package unnamed;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * The app's name for blankj's PermissionUtils; with(..) and permission(..) take permissions or
 * permission groups ("STORAGE").
 */
public final class PermissionHelper {

    public interface Callback extends PermissionUtils.FullCallback {
    }

    public static PermissionUtils with(String... permissions) {
        return PermissionUtils.permission(permissions);
    }

    public static PermissionUtils permission(String... permissions) {
        return PermissionUtils.permission(permissions);
    }
}
