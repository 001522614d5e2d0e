package util.app.core.support;

/**
 * Written from its callers in util: only the members they use.
 */
public class Buffers {

    public static void applyKeyMask(byte[] a0) {
    }
}
