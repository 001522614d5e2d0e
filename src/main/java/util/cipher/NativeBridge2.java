package util.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeBridge2 {

    default Object process(unnamed.SecureString a0, byte[] a1) {
        return null;
    }
}
