package util.crypto3;

/**
 * Written from its callers in util: only the members they use.
 */
public enum IssuerNative {
    INSTANCE;

    public Object verify(Object a0, Object a1, Object a2, byte[] a3, byte[] a4, int[] a5) {
        return null;
    }
}
