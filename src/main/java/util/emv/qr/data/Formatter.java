package util.emv.qr.data;

/**
 * Written from its callers in util: only the members they use.
 */
public class Formatter {

    public static Object format(Object a0) {
        return null;
    }
}
