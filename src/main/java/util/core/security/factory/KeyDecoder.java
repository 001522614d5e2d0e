package util.core.security.factory;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyDecoder {

    public static util.core.security.params.AbstractKeyParams decode(byte[] a0) {
        return null;
    }
}
