package util.secure.core.api;

/**
 * Written from its callers in util: only the members they use.
 */
public enum KeyFormat {
    JVM, SETTINGS, MEMORY;
}
