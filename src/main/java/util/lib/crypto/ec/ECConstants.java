package util.lib.crypto.ec;

/**
 * Written from its callers in util: only the members they use.
 */
public enum ECConstants {
    ONE;
}
