package util.sdk.core.text;

/**
 * Written from its callers in util: only the members they use.
 */
public class StringCipher {

    public static void step(char[] a0, char[] a1, int a2) {
    }
}
