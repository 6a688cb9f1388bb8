/*
 * Sets the upgrade switches on Beta before calling Bugly.init, so the first automatic check
 * already reports to the listener.
 */
package unnamed;


import android.app.Application;
import com.owen.tv.movie.ui.activity.UpgradeActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

/**
 * Initialises Bugly with its upgrade check (App initialises Umeng next),
 * with placeholder ids like App's. A found upgrade opens UpgradeActivity, which reads it from Beta.
 */
public final class SdkInitializer {

    public static void init(final Application app) {

        Beta.autoCheckUpgrade = true;
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo upgradeInfo, boolean isManual, boolean isSilence) {
                // Only a non-null upgrade opens the screen; ret and the two flags are not looked
                // at. The application is the context used to start it.
                if (upgradeInfo != null) {
                    UpgradeActivity.start(app);
                }
            }
        };
        // Debug mode follows AppConfig.isDebug.
        Bugly.init(app, "YOUR_BUGLY_APPID", AppConfig.isDebug);
    }
}
