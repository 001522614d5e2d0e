package util.lib.common.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyMixer {

    public static void mix(char[] a0, char[] a1, int a2) {
    }
}
