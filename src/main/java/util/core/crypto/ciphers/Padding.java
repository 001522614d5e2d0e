package util.core.crypto.ciphers;

/**
 * Written from its callers in util: only the members they use.
 */
public class Padding {

    public Padding() {}
}
