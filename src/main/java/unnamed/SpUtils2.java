package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * Static preferences in the app's one store, the default file of SPUtils.
 */
public final class SpUtils2 {

    public static int getInt(String key, int defValue) {
        return SPUtils.getInstance().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public static long getLong(String key, long defValue) {
        return SPUtils.getInstance().getLong(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SPUtils.getInstance().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }
}
