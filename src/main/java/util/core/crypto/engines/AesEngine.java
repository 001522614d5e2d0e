package util.core.crypto.engines;

/**
 * Written from its callers in util: only the members they use.
 */
public class AesEngine {

    public AesEngine() {}
}
