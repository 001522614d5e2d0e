package util.lib.crypto.mac;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherEngine {

    public CipherEngine() {}
}
