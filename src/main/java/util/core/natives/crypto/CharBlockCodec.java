package util.core.natives.crypto;

/**
 * Written from its callers in util: only the members they use.
 */
public class CharBlockCodec {

    public static void transform(char[] a0, int[] a1, boolean a2) {
    }
}
