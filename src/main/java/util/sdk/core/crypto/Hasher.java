package util.sdk.core.crypto;

/**
 * Written from its callers in util: only the members they use.
 */
public class Hasher {

    public static byte[] transform(util.sdk.core.crypto.Hasher.Algorithm a0, byte[] a1, int a2) {
        return new byte[0];
    }

    public enum Algorithm {
        PRIMARY;
    }
}
