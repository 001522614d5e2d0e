package util.client.session.codec;

/**
 * Written from its callers in util: only the members they use.
 */
public class CharMixer {

    public static void mix(char[] a0, char[] a1, int a2) {
    }
}
