package util.secure.core;

/**
 * Written from its callers in util: only the members they use.
 */
public enum MessageFormat {
    DEFAULT;
}
