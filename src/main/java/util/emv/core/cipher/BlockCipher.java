package util.emv.core.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class BlockCipher {

    public static void transform(char[] a0, int[] a1, boolean a2) {
    }
}
