package unnamed;

import android.content.Intent;

import android.app.Application;
import com.owen.tv.movie.ui.activity.UpgradeActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.umeng.commonsdk.UMConfigure;

/**
 * Initialises Umeng (pre-init; App does the full init next) and Bugly with its upgrade check,
 * with placeholder ids like App's. A found upgrade opens UpgradeActivity, which reads it from Beta.
 */
public final class SdkInitializer {

    public static void init(final Application app) {
        UMConfigure.preInit(app, "YOUR_UMENG_APPKEY", null);

        Beta.autoCheckUpgrade = true;
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo upgradeInfo, boolean isManual, boolean isSilence) {
                if (upgradeInfo != null) {
                    Intent intent = new Intent(app, UpgradeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.startActivity(intent);
                }
            }
        };
        Bugly.init(app, "YOUR_BUGLY_APPID", AppConfig.isDebug);
    }
}
