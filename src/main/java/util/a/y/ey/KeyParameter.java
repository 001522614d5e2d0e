package util.a.y.ey;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyParameter {

    public KeyParameter(byte[] a0, int a1, int a2) {}
}
