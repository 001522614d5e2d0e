package util.sdk.core.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CoreEngine {
}
