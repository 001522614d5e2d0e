package util.sdk.core.persistence;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PersistenceStore {
}
