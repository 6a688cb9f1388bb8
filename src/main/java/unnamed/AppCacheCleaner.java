package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import java.io.File;

/**
 * Static helpers that delete app data. The constructor throws, so the class is never instantiated.
 */
public final class AppCacheCleaner {

    public AppCacheCleaner() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * clearApplicationUserData exists from API 19 (KITKAT) and erases all of the app's own data.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void clearAppUserData() {
        ActivityManager am = (ActivityManager) s6.a().getSystemService(Context.ACTIVITY_SERVICE);
        am.clearApplicationUserData();
    }

    public static boolean deleteCacheDir(String dirName) {
        return u6.u(u6.P(dirName));
    }

    public static boolean clearExternalCache() {
        //如果sd卡存在的话
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalCacheDir = s6.a().getExternalCacheDir();
            return u6.u(externalCacheDir);
        }
        return false;
    }

    public static boolean clearInternalCache() {
        File cacheDir = s6.a().getCacheDir();
        return u6.u(cacheDir);
    }

    public static boolean deleteDatabase2(String databaseName) {
        return s6.a().deleteDatabase(databaseName);
    }

    public static boolean clearDatabases() {
        // databases and shared_prefs sit beside the files dir, so the path starts from its parent.
        File dbDir = new File(s6.a().getFilesDir().getParent(), "databases");
        return u6.u(dbDir);
    }

    public static boolean clearFilesDir() {
        File filesDir = s6.a().getFilesDir();
        return u6.u(filesDir);
    }

    public static boolean clearSharedPrefs() {
        File shardPrefsDir = new File(s6.a().getFilesDir().getParent(), "shared_prefs");
        return u6.u(shardPrefsDir);
    }
}
