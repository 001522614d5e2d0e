package util.crypto6;

/**
 * Written from its callers in util: only the members they use.
 */
public class ByteMath {

    /** The data zero-filled up to a whole number of blocks of a2 bytes (its length is kept apart). */
    public static byte[] pad(util.crypto6.ByteMath.CryptoMode a0, byte[] a1, int a2) {
        int blocks = (a1.length + a2 - 1) / a2;
        return java.util.Arrays.copyOf(a1, Math.max(1, blocks) * a2);
    }

    public static int sizeOf(boolean a0, byte a1, int a2) {
        return 0;
    }

    public static byte[] transform(Object a0, byte[] a1, int a2) {
        return new byte[0];
    }

    /** The first a2 bytes of padded data: the length the data had before pad. */
    public static byte[] unpad(util.crypto6.ByteMath.CryptoMode a0, byte[] a1, int a2) {
        if (a2 < 0 || a2 > a1.length) {
            throw new IllegalArgumentException("padded data of " + a1.length + " bytes holds no " + a2);
        }
        return java.util.Arrays.copyOf(a1, a2);
    }

    public enum CryptoMode {
        ENCRYPT;
    }

    public enum Mode {
        DEFAULT;
    }
}
