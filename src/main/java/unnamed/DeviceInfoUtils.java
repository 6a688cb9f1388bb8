package unnamed;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * Device facts for the app's reports; the work is blankj's DeviceUtils.
 */
public final class DeviceInfoUtils {

    public static String getMacAddress() {
        return DeviceUtils.getMacAddress();
    }
}
