package util.core.security.kdf;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyExpander {

    public static byte[] expandKey(Object a0, byte[] a1, byte[] a2, int a3, int a4) {
        return new byte[0];
    }
}
