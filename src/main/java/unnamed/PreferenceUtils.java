/*
 * Thin static wrappers over the default SPUtils store. Each getter returns the given default when
 * the key is absent, and each put writes under the same key. setAppContext must run before the
 * first get or put when nothing else has initialised Utils.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Static preferences in the app's one store (the default file of SPUtils), so the skip times and
 * switches set in the player menu are the ones the detail screen reads.
 */
public final class PreferenceUtils {

    /** Hands the application to the store, for when the player is set up before anything else. */
    public static void setAppContext(Context context) {
        // The cast needs the application context to be the Application object, which holds in a
        // normal app process.
        Utils.init((Application) context.getApplicationContext());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SPUtils.getInstance().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static long getLong(String key, long defValue) {
        return SPUtils.getInstance().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        SPUtils.getInstance().put(key, value);
    }

    public static int getInt(String key, int defValue) {
        return SPUtils.getInstance().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String getString(String key) {
        // With no default given, a missing key yields SPUtils' own default value.
        return SPUtils.getInstance().getString(key);
    }

    public static String getString(String key, String defValue) {
        return SPUtils.getInstance().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void remove(String key) {
        // Removes the key whatever type was stored under it, so the next get returns its default.
        SPUtils.getInstance().remove(key);
    }
}
