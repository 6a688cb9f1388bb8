package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * Static preferences in the app's one store, the default file of SPUtils.
 */
public final class PrefsUtils {

    public static String getString(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static String getString(String key, String defValue) {
        return SPUtils.getInstance().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
