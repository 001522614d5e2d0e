package util.core.secure.memory;

/**
 * Written from its callers in util: only the members they use.
 */
public class SecureData {

    public SecureData(byte[] a0, boolean a1) {}
}
