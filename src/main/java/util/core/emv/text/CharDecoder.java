package util.core.emv.text;

/**
 * Written from its callers in util: only the members they use.
 */
public class CharDecoder {

    public static char[] decode(long a0, char[] a1) {
        return new char[0];
    }
}
