package util.sdk.core.digest;

/**
 * Written from its callers in util: only the members they use.
 */
public class Digests {

    public static byte[] compute(String a0, byte[] a1, int a2, int a3) {
        return new byte[0];
    }
}
