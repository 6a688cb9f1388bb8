package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's name for blankj's Utils.getApp().
 */
public final class AppContext {

    public static Application get() {
        return Utils.getApp();
    }
}
