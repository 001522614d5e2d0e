package util.secure.core.tools;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherUtil {

    public static byte[] decryptWithKeyAndIv(byte[] a0, byte[] a1, byte[] a2) {
        return new byte[0];
    }

    public static byte[] digest(String a0, byte[] a1, int a2, int a3) {
        return new byte[0];
    }

    public Object digestStrings(byte[] a0, String[] a1, unnamed.SecureString a2) {
        return null;
    }

    public static byte[] encryptPayload(byte[] a0, byte[] a1) {
        return new byte[0];
    }

    public String[] encryptToParts(byte[] a0, byte[] a1, byte[] a2, int a3, unnamed.SecureString a4) {
        return new String[0];
    }


    /** The value's bytes read as an unsigned big-endian number. */
    public static java.math.BigInteger toBigInteger(unnamed.BigValue a0) {
        return new java.math.BigInteger(1, a0.toByteArray());
    }

    public static byte[] transformWithEngine(String a0, byte[] a1, int a2, int a3) {
        return new byte[0];
    }
}
