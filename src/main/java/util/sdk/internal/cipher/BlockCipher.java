package util.sdk.internal.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public enum BlockCipher {
    DEFAULT;
}
