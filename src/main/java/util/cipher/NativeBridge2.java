package util.cipher;

/**
 * Computes the message authentication code of some data under a key.
 * Written from its callers in util: only the members they use.
 */
public interface NativeBridge2 {
    byte[] process(unnamed.SecureString a0, byte[] a1);
}
