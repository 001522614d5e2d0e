package util.app.security.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class BlockCipher {

    public static void process(char[] a0, int[] a1, boolean a2) {
    }
}
