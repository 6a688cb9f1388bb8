/*
 * Use one instance per request: the timestamp is fixed at construction, so sign hashes the same
 * time the request reports. generateKey gives 16 random alphanumeric characters, which as UTF-8 is
 * a 16-byte AES-128 key for encrypt. encryptKey encrypts that key under an AES key derived from
 * the MD5 of the secret. Every method logs a failure and returns an empty string instead of
 * throwing.
 */
package unnamed;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seals one request of the signed source interface: a fresh random key encrypts the body
 * (AES/CBC, IV = the source's key), the key itself travels encrypted with the sign secret, and
 * the signature is the MD5 of address, time, body and secret. The secret is a placeholder, so
 * the interface answers no real server.
 */
public class RequestSigner {
    public static final String TAG = "RequestSigner";

    public final long timestamp;

    public RequestSigner(long timestamp) {
        this.timestamp = timestamp;
    }

    public String generateKey() {
        return RandomStrings.randomAlphanumeric(16);
    }

    public String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV from FeiMaoApi.getAesKey must be 16 bytes in UTF-8; any other length makes
            // init fail, and encrypt then returns the empty string.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), "AES"),
                    new IvParameterSpec(FeiMaoApi.getAesKey().getBytes("utf-8")));
            return Base64.encodeToString(cipher.doFinal(data.getBytes("utf-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.error(TAG, e);
            return "";
        }
    }

    public String encryptKey(String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // MD5 always yields 16 bytes, so a secret of any length becomes an AES-128 key.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(FeiMaoApi.signSecret), "AES"));
            return Base64.encodeToString(cipher.doFinal(key.getBytes("utf-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.error(TAG, e);
            return "";
        }
    }

    public String sign(String url, String body) {
        try {
            StringBuilder hex = new StringBuilder();
            // Plain concatenation with no separator: url "/a", time 123 and body "{}" are hashed
            // as "/a123{}" followed by the secret.
            for (byte b : md5(url + timestamp + body + FeiMaoApi.signSecret)) {
                // Masking to 0..255 and writing two lowercase hex digits per byte turns the
                // 16-byte digest into 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            Logger.error(TAG, e);
            return "";
        }
    }

    private static byte[] md5(String text) throws Exception {
        return MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"));
    }
}
