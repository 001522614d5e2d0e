package util.sdk.core.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyStream {

    public static void advance(char[] a0, char[] a1, int a2) {
    }
}
