/*
 * Static wrappers that forward a caller-given tag and contents to blankj's tagged log calls; d and
 * log make the same debug call.
 */
package unnamed;

/**
 * The app's logger over blankj's LogUtils: d and log write debug lines, info and error write info
 * and error lines, each under the tag given first.
 */
public final class LogUtils {

    /**
     * Returns blankj's shared config, so settings changed through it affect every logging call
     * here.
     */
    public static com.blankj.utilcode.util.LogUtils.Config getConfig() {
        return com.blankj.utilcode.util.LogUtils.getConfig();
    }

    public static void d(String tag, Object... contents) {
        com.blankj.utilcode.util.LogUtils.dTag(tag, contents);
    }

    public static void log(String tag, Object... contents) {
        com.blankj.utilcode.util.LogUtils.dTag(tag, contents);
    }

    public static void info(String tag, Object... contents) {
        com.blankj.utilcode.util.LogUtils.iTag(tag, contents);
    }

    public static void error(String tag, Object... contents) {
        com.blankj.utilcode.util.LogUtils.eTag(tag, contents);
    }
}
