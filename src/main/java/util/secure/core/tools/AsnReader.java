package util.secure.core.tools;

/**
 * Written from its callers in util: only the members they use.
 */
public class AsnReader {

    public static int readLength(util.decrypt.PeekableInputStream a0, int a1) {
        return 0;
    }
}
