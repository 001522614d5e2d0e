package util.crypto4;

/**
 * Written from its callers in util: only the members they use.
 */
public class CharBlockCipher {

    public static void cryptBlock(char[] a0, int[] a1, boolean a2) {
    }
}
