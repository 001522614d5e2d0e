package util.secure.store.algorithm;

/**
 * Written from its callers in util: only the members they use.
 */
public enum Algorithms {
    HMAC_SHA512;
}
