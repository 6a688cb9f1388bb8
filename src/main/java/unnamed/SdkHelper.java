package unnamed;

import com.blankj.utilcode.util.Utils;
import android.app.Application;

/**
 * Hands the application to blankj's utilcode before App configures its log and toast helpers.
 */
public final class SdkHelper {

    public static void init(Application app) {
        Utils.init(app);
    }
}
