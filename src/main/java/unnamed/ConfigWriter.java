/*
 * write hashes each signing certificate with SHA-1, renders the hash as uppercase hex and compares
 * it case-insensitively with the configured sha1 stripped of colons. Any match clears the flag,
 * and no match sets it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * Checks the app's signing certificate against the sha1 of the remote config and records the
 * result for DimenUtils.shouldBlockPlayback. Without a remote config (no sha1) there is nothing to
 * check against and nothing is recorded.
 */
public class ConfigWriter {

    /** True once a remote config's sha1 failed to match the app's certificate. */
    public static volatile boolean signatureMismatch;

    private final Context context;
    private final String sha1;

    public ConfigWriter(Context context, String sha1) {
        this.context = context;
        this.sha1 = sha1;
    }

    public void write() {
        if (TextUtils.isEmpty(sha1) || context == null) {
            return;
        }
        // Turns "AB:CD:…" into "ABCD…", the form hex() produces.
        String expected = sha1.replace(":", "");
        boolean matches = false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    if (expected.equalsIgnoreCase(hex(MessageDigest.getInstance("SHA1").digest(signature.toByteArray())))) {
                        matches = true;
                    }
                }
            }
        } catch (Exception e) {
            // A failure leaves matches false, so it is recorded as a mismatch.
            Logger.error("ConfigWriter", e);
        }
        // Reassigned on every write that has a sha1, so a later match clears an earlier mismatch.
        signatureMismatch = !matches;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02X writes a negative byte as its unsigned value: -1 gives "FF".
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
