/*
 * Forwards untagged log calls straight to blankj's LogUtils.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;

/**
 * The app's logger: each call writes its pieces (a tag or label first, where the caller gives
 * one) as one line under the global tag set in App. debug, log and print write debug lines, info
 * info lines, error error lines.
 */
public final class Logger {

    public static void debug(Object... contents) {
        LogUtils.d(contents);
    }

    public static void log(Object... contents) {
        LogUtils.d(contents);
    }

    public static void print(Object... contents) {
        LogUtils.d(contents);
    }

    public static void info(Object... contents) {
        LogUtils.i(contents);
    }

    public static void error(Object... contents) {
        LogUtils.e(contents);
    }
}
