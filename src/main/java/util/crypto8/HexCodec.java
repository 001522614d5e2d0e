package util.crypto8;

/**
 * Written from its callers in util: only the members they use.
 */
public class HexCodec {

    public static unnamed.SecureString decode(String a0) {
        return null;
    }

    public static byte[] hexToBytes(String a0) {
        return new byte[0];
    }

    public static boolean isDigitBytes(byte[] a0) {
        return false;
    }

    public static boolean isValid(String a0) {
        return false;
    }

    public static byte[] toBytes(java.util.List<Integer> a0) {
        return new byte[0];
    }

    public static Object toCharacters(String a0) {
        return null;
    }
}
