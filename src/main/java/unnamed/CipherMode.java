/*
 * A JCA transformation: AES, CBC mode, PKCS#5 padding, needing a 16-byte IV.
 */
package unnamed;

/**
 * The cipher transformation the source list is decrypted with.
 */
public final class CipherMode {
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
}
