/*
 * Erases the running app's own stored data on demand: its internal or external cache, databases,
 * private files, shared preferences, one named database or path, or everything at once through the
 * activity manager. Every method is static and gets the application context from Utils.getApp().
 * All but two of them pass a resolved File to FileUtils.delete and return its boolean, and no
 * state is kept between calls.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public final class AppCacheCleaner {

    /**
     * Throws, so the class can only be used through its static methods.
     */
    public AppCacheCleaner() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void clearAppUserData() {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        // Wipes all of this app's data in one call, unlike the per-directory methods below.
        am.clearApplicationUserData();
    }

    public static boolean deleteCacheDir(String dirName) {
        return FileUtils.delete(FileUtils.getFileByPath(dirName));
    }

    public static boolean clearExternalCache() {
        //如果sd卡存在的话
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalCacheDir = Utils.getApp().getExternalCacheDir();
            return FileUtils.delete(externalCacheDir);
        }
        // Nothing is deleted when external storage is not mounted; the caller just gets false.
        return false;
    }

    public static boolean clearInternalCache() {
        File cacheDir = Utils.getApp().getCacheDir();
        return FileUtils.delete(cacheDir);
    }

    public static boolean deleteDatabase(String databaseName) {
        return Utils.getApp().deleteDatabase(databaseName);
    }

    public static boolean clearDatabases() {
        // The databases directory is built as a sibling of the files directory under the app's
        // data directory; clearSharedPrefs finds shared_prefs the same way.
        File dbDir = new File(Utils.getApp().getFilesDir().getParent(), "databases");
        return FileUtils.delete(dbDir);
    }

    public static boolean clearFilesDir() {
        File filesDir = Utils.getApp().getFilesDir();
        return FileUtils.delete(filesDir);
    }

    public static boolean clearSharedPrefs() {
        File shardPrefsDir = new File(Utils.getApp().getFilesDir().getParent(), "shared_prefs");
        return FileUtils.delete(shardPrefsDir);
    }
}
