package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's name for blankj's SPUtils on the default preferences file; putInt is its put(String, int).
 */
public final class SpUtils {
    private static final SpUtils INSTANCE = new SpUtils();

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    public int getInt(String key, int defValue) {
        return SPUtils.getInstance().getInt(key, defValue);
    }

    public void put(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public void putInt(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public String getString(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public void put(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
