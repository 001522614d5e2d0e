package util.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class Base64Transform implements util.cipher.NativeBridge2 {

    public Base64Transform() {}
}
