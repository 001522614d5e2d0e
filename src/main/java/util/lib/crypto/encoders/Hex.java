package util.lib.crypto.encoders;

/**
 * Written from its callers in util: only the members they use.
 */
public class Hex {

    public static Object decode(String a0) {
        return null;
    }
}
