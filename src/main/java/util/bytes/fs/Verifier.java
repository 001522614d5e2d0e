package util.bytes.fs;

/**
 * Written from its callers in util: only the members they use.
 */
public class Verifier {

    public static void verify(String a0, String a1) {
    }
}
