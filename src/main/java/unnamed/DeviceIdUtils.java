/*
 * Builds a device identifier from the Android ID, the build serial and a UUID derived from build
 * property lengths, then hashes it with SHA-1 and returns it as upper-case hex. getDeviceId drives
 * the path: it checks getCachedDeviceId, gathers the three sources, joins the non-empty ones with
 * '|', and falls back to a random UUID when all of them are empty. It then passes the text through
 * sha1 and bytesToHex. Each source helper catches its own exceptions and returns an empty string,
 * so one failing source does not stop the others.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdUtils {

    public static String bytesToHex(byte[] bytes) {

        StringBuilder md5sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns negative bytes into 0..255 before formatting, and a
            // one-digit result gets a leading '0', so each byte yields exactly two characters;
            // e.g. byte -1 gives "ff" and byte 10 gives "0a".
            String hexString = Integer.toHexString(b & 0xFF);
            if (hexString.length() == 1) {
                md5sb.append("0");
            }
            md5sb.append(hexString);
        }
        // Upper-casing turns "ff" into "FF", so a 20-byte SHA-1 digest becomes a 40-character
        // string of 0-9 and A-F.
        return md5sb.toString().toUpperCase(Locale.CHINA);
    }

    public static String getCachedDeviceId() {

        return "";
    }

    public static String getSerialNumber() {
        try {

            return Build.SERIAL;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 获取设备的deviceUuid
     */
    public static String getDeviceUuid() {
        try {
            // Each term is one digit, a build property's length modulo 10, appended to a fixed
            // prefix; e.g. a BOARD of length 12 contributes "2".
            String m_szDevIDShort = "3883756" +
                    Build.BOARD.length() % 10 +
                    Build.BRAND.length() % 10 +
                    Build.DEVICE.length() % 10 +
                    Build.HARDWARE.length() % 10 +
                    Build.ID.length() % 10 +
                    Build.MODEL.length() % 10 +
                    Build.PRODUCT.length() % 10 +
                    Build.SERIAL.length() % 10;
            // The UUID's high bits come from the hash of the digit string and its low bits from
            // the serial's hash, both int hash codes widened to long, so unchanged build values
            // give the same UUID on every call.
            UUID deviceUuid = new UUID(
                    m_szDevIDShort.hashCode(), Build.SERIAL.hashCode());
            return deviceUuid.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 生成SHA1
     */
    public static byte[] sha1(String content) {
        try {
            // On any failure, including an unavailable algorithm, the catch returns a zero-length
            // array instead of throwing.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.reset();
            md.update(content.getBytes("UTF-8"));
            return md.digest();
        } catch (Exception e) {
            return "".getBytes();
        }
    }

    /**
     * 取androidId
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(final Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * 根据androidId、序列号和设备UUID的SHA1生成设备ID
     */
    public static String getDeviceId(final Context context) {
        String cachedID = getCachedDeviceId();
        // A non-empty cached value is returned unchanged and skips all the hashing below.
        if (!"".equals(cachedID)) {
            return cachedID;
        }
        StringBuilder deviceId = new StringBuilder();

        String androidId = getAndroidId(context);
        String serialNo = getSerialNumber();
        String duuid = getDeviceUuid();
        // Removing the dashes leaves the 32 hex characters of the UUID.
        duuid = duuid.replace("-", "");

        // Only non-empty parts are joined, each followed by '|'; e.g. Android ID "a1", serial "s9"
        // and UUID text U give "a1|s9|U".
        if (androidId != null && androidId.length() > 0) {
            deviceId.append(androidId).append("|");
        }
        if (serialNo != null && serialNo.length() > 0) {
            deviceId.append(serialNo).append("|");
        }
        if (duuid.length() > 0) {
            deviceId.append(duuid);
        }
        // When every source came back empty, a random UUID stands in, so the result then differs
        // on each call.
        if (deviceId.length() <= 0) {
            deviceId.append(UUID.randomUUID().toString().replace("-", ""));
        }

        String s = "";
        try {
            // If encoding throws, the empty initial value of s is returned.
            s = DeviceIdUtils.bytesToHex(DeviceIdUtils.sha1(deviceId.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;

    }
}
