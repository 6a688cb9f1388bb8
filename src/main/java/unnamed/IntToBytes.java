package unnamed;

/**
 * Converts an int into four bytes, most significant byte first.
 */
public class IntToBytes {
    public static byte[] toBytes(int vNum) {
        byte[] result = new byte[4];
        int divisor = 1 << 8;
        // Example: 258 gives {0, 0, 1, 2}. For negative input, the remainder is also negative, but
        // the cast keeps the same low 8 bits.
        result[3] = (byte)(vNum % divisor);
        vNum >>= 8;
        result[2] = (byte)(vNum % divisor);
        vNum >>= 8;
        result[1] = (byte)(vNum % divisor);
        vNum >>= 8;
        result[0] = (byte)(vNum % divisor);
        return result;
    }
}
