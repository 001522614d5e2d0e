package util.core.secure.store;

/**
 * Written from its callers in util: only the members they use.
 */
public enum StoreKind {
    DEFAULT;
}
