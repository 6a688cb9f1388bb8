package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * Static preferences in the app's one store, the default file of SPUtils.
 */
public final class Prefs {

    public static long getLong(String key, long defValue) {
        return SPUtils.getInstance().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String getString(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static void put(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void remove(String key) {
        SPUtils.getInstance().remove(key);
    }
}
