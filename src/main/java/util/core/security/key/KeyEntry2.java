package util.core.security.key;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyEntry2 {

    public KeyEntry2(byte[] a0, String a1) {}
}
