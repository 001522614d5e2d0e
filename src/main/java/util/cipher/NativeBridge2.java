package util.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeBridge2 {

    Object process(unnamed.ConfigEntry a0, byte[] a1);
}
