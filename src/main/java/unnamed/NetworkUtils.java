package unnamed;

/**
 * The app's name for blankj's NetworkUtils.getIPAddress.
 */
public final class NetworkUtils {

    public static String getIpAddress(boolean useIPv4) {
        return com.blankj.utilcode.util.NetworkUtils.getIPAddress(useIPv4);
    }
}
