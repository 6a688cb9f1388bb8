package unnamed;

/**
 * The device's IPv4 address on the local network.
 */
public final class IpUtils {

    public static String getIpAddress() {
        return com.blankj.utilcode.util.NetworkUtils.getIPAddress(true);
    }
}
