package util.crypto5;

/**
 * Written from its callers in util: only the members they use.
 */
public class FileStore {

    public static byte[] decrypt(String a0, util.secure.core.SecureCipher a1, byte[] a2) {
        return new byte[0];
    }

    public static byte[] encode(util.secure.core.SecureCipher a0, byte[] a1) {
        return new byte[0];
    }

    public static java.util.List<byte[]> loadRecords(String a0, util.secure.core.SecureCipher a1) {
        return null;
    }

    public static boolean validate(util.secure.core.SecureCipher a0, byte[] a1) {
        return false;
    }

    public static void writeFile(String a0, String a1) {
    }
}
