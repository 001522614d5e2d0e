package util.common.crypto.registry;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Registry {
    Object signature = null;
}
