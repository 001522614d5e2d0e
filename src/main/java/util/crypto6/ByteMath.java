package util.crypto6;

/**
 * Written from its callers in util: only the members they use.
 */
public class ByteMath {

    public static byte[] pad(util.crypto6.ByteMath.CryptoMode a0, byte[] a1, int a2) {
        return new byte[0];
    }

    public static int sizeOf(boolean a0, byte a1, int a2) {
        return 0;
    }

    public static byte[] transform(Object a0, byte[] a1, int a2) {
        return new byte[0];
    }

    public static byte[] unpad(util.crypto6.ByteMath.CryptoMode a0, byte[] a1, int a2) {
        return new byte[0];
    }

    public enum CryptoMode {
        ENCRYPT;
    }

    public enum Mode {
        DEFAULT;
    }
}
