package util.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class Base64Transform {

    public Base64Transform() {}
}
