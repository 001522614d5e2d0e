package util.lib.crypto.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public class Digest {

    public Digest() {}
}
