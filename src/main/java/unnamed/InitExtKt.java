/*
 * Static helpers whose only shared state is the one Random used by pickIndex.
 */
package unnamed;

import android.net.Uri;

import android.content.Context;

import java.util.Random;

/**
 * Set-up helpers of the remote config and source list (file class of InitExt.kt).
 */
public final class InitExtKt {

    private static final Random RANDOM = new Random();

    /**
     * Makes sure the app's helpers hold the application and that AppConfig holds the last saved
     * config (or an empty one), before a search, detail or config request reads it.
     */
    public static void ensureInit(Context app) {
        DimenUtils.init(app);
        AppConfig.getConfig();
    }

    /** A random start index among count mirrors. */
    public static int pickIndex(int count) {
        // A count of one, zero or less gives 0 without touching Random; a count of 3 gives 0, 1 or
        // 2.
        return count <= 1 ? 0 : RANDOM.nextInt(count);
    }

    /** The payload's encoding is hidden and not decoded here: the text is handed on unchanged. */
    public static String decode(String data) {
        return data;
    }

    public static String getHost(String url) {
        // A null url gives null, and a text without a host part also yields null from Uri.getHost.
        return url == null ? null : Uri.parse(url).getHost();
    }
}
