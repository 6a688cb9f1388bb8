/*
 * Builds a string of the requested length from a fixed alphabet, picking each character uniformly
 * with one shared SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * Random ids and keys.
 */
public final class RandomStrings {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String HEX = "0123456789abcdef";
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public static String randomHex(int length) {
        return random(HEX, length);
    }

    public static String randomAlphanumeric(int length) {
        return random(ALPHANUMERIC, length);
    }

    private static String random(String chars, int length) {
        // A length of 0 gives an empty string; a negative length makes the StringBuilder
        // constructor throw.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(bound) is uniform over the alphabet: 16 choices per hex character, 62 per
            // alphanumeric one.
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
