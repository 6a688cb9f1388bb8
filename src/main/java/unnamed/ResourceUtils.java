/*
 * Copies app assets and raw resources to files, reads them as text or lines, and resolves resource
 * ids from names, all through the application context from Utils.getApp(). Asset reads catch
 * IOException, print it and fall back to an empty result. The raw-resource methods catch nothing
 * around openRawResource, so an unknown id throws Resources.NotFoundException to the caller.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers over the application's assets and resources, all reached through
 * Utils.getApp().
 */
public final class ResourceUtils {
    public static final int BUFFER_SIZE = 8192;

    /**
     * Always throws, so the class is used only through its static members.
     */
    public ResourceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Recursive: a path whose listing has entries is a directory, and each child is copied to the
     * same relative name under the destination; any other path is copied as a file. Results are
     * combined with &=, which does not short-circuit, so later children are still copied after a
     * failure and one false makes the whole call false. An empty directory also takes the file
     * branch, where open throws and the caught IOException leaves false.
     */
    public static boolean copyAssets(String pAssetsDirPath, String pDestDirFullPath) {
        boolean res = false;
        try {
            String[] fileNames = Utils.getApp().getAssets().list(pAssetsDirPath);
            if (fileNames != null && fileNames.length > 0) {
                boolean allCopied = true;
                for (String file_name : fileNames) {
                    allCopied &= copyAssets(pAssetsDirPath + "/" + file_name, pDestDirFullPath + "/" + file_name);
                }
                res = allCopied;
            } else {
                res = FileIOUtils.writeFileFromIS(pDestDirFullPath, Utils.getApp().getAssets().open(pAssetsDirPath));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    public static boolean copyRawToFile(@RawRes int pRawId, String pDestFullName) {
        return FileIOUtils.writeFileFromIS(pDestFullName, Utils.getApp().getResources().openRawResource(pRawId));
    }

    /**
     * Like the other get*Id(String) lookups, resolves the name for one resource type in this
     * package; getIdentifier returns 0 when nothing matches.
     */
    public static int getAnimId(String pID) {
        return Utils.getApp().getResources().getIdentifier(pID, "anim", Utils.getApp().getPackageName());
    }

    public static int getColorId(String pID) {
        return Utils.getApp().getResources().getIdentifier(pID, "color", Utils.getApp().getPackageName());
    }

    public static int getDimenId(String pID) {
        return Utils.getApp().getResources().getIdentifier(pID, "dimen", Utils.getApp().getPackageName());
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(Utils.getApp(), id);
    }

    public static int getDrawableId(String pID) {
        return Utils.getApp().getResources().getIdentifier(pID, "drawable", Utils.getApp().getPackageName());
    }

    public static int getIdId(String pID) {
        return Utils.getApp().getResources().getIdentifier(pID, "id", Utils.getApp().getPackageName());
    }

    public static int getLayoutId(String pID) {
        return Utils.getApp().getResources().getIdentifier(pID, "layout", Utils.getApp().getPackageName());
    }

    public static int getMenuId(String pID) {
        return Utils.getApp().getResources().getIdentifier(pID, "menu", Utils.getApp().getPackageName());
    }

    public static int getMipmapId(String pID) {
        return Utils.getApp().getResources().getIdentifier(pID, "mipmap", Utils.getApp().getPackageName());
    }

    public static int getStringId(String pID) {
        return Utils.getApp().getResources().getIdentifier(pID, "string", Utils.getApp().getPackageName());
    }

    public static int getStyleId(String pID) {
        return Utils.getApp().getResources().getIdentifier(pID, "style", Utils.getApp().getPackageName());
    }

    public static List<String> readAssetLines(String fileName) {
        return readAssetLines(fileName, "");
    }

    /**
     * A failed open yields an immutable empty list instead of an exception.
     */
    public static List<String> readAssetLines(String fileName, final String charset_name) {
        try {
            return ConvertUtils.inputStream2Lines(Utils.getApp().getResources().getAssets().open(fileName), charset_name);
        } catch (final IOException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    public static String readAssetString(String fileName) {
        return readAssetString(fileName, null);
    }

    /**
     * Returns "" when no bytes come back, the open fails or the charset is unsupported; a null or
     * blank charset, as from the one-argument overload, decodes with the platform default.
     */
    public static String readAssetString(String fileName, final String charset_name) {
        try {
            byte[] data = ConvertUtils.inputStream2Bytes(Utils.getApp().getAssets().open(fileName));
            if (data == null) {
                return "";
            }
            if (StringUtils.isSpace(charset_name)) {
                return new String(data);
            } else {
                try {
                    return new String(data, charset_name);
                } catch (final UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static List<String> readRawLines(@RawRes int pResId) {
        return readRawLines(pResId, "");
    }

    /**
     * The charset name, empty from the one-argument overload, goes straight to
     * ConvertUtils.inputStream2Lines.
     */
    public static List<String> readRawLines(@RawRes int pResId, final String pCharsetName) {
        InputStream inputStream = Utils.getApp().getResources().openRawResource(pResId);
        return ConvertUtils.inputStream2Lines(inputStream, pCharsetName);
    }

    public static String readRawString(@RawRes int pResId) {
        return readRawString(pResId, null);
    }

    /**
     * Unlike readAssetString, null bytes give null rather than ""; an unsupported charset still
     * gives "".
     */
    public static String readRawString(@RawRes int pResId, final String pCharsetName) {
        byte[] data = ConvertUtils.inputStream2Bytes(Utils.getApp().getResources().openRawResource(pResId));
        if (data == null) {
            return null;
        }
        if (StringUtils.isSpace(pCharsetName)) {
            return new String(data);
        }
        try {
            return new String(data, pCharsetName);
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
