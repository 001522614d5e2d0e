package util.sdk.core.reflect;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TypeReference<T> {
}
