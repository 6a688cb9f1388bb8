package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * Static preferences in the app's one store, the default file of SPUtils.
 */
public final class SettingsStore {

    public static int getInt(String key, int defValue) {
        return SPUtils.getInstance().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }
}
