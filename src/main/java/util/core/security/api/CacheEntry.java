package util.core.security.api;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CacheEntry {

    void clear();
}
