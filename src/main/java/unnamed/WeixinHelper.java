/*
 * Helpers for the sponsor flow. They check that the WeChat package is installed, save the QR
 * bitmap as a PNG, then have the media scanner index it and launch WeChat's launcher activity with
 * the scanner extra. isInstalled, saveBitmap and openScanner each report failure as false.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Sponsoring through WeChat: the QR image is saved where the gallery sees it and WeChat's scanner
 * is opened, from which the user picks the image. Nothing is paid or checked here.
 */
public class WeixinHelper {

    public static final String PACKAGE_NAME = "com.tencent.mm";

    public static boolean isInstalled(Activity activity) {
        try {
            // The lookup throws NameNotFoundException when the package is absent, which is the
            // false case; flags 0 ask for no extra package details.
            activity.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Writes the bitmap as PNG, making the folders; false when it cannot be written.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        return ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
    }

    /**
     * Adds the saved image to the gallery and opens WeChat at its scanner.
     */
    public static boolean openScanner(Activity activity, String imagePath) {
        // The scan is started with no mime type and no callback and is not awaited, so the image
        // may not be indexed yet when WeChat opens.
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{imagePath}, null, null);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(PACKAGE_NAME, "com.tencent.mm.ui.LauncherUI"));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets WeChat start in its own task, and CLEAR_TOP brings an existing LauncherUI
        // forward rather than stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure to start the activity is logged and reported as false rather than
            // thrown.
            LogUtils.error("WeixinHelper", e);
            return false;
        }
    }
}
