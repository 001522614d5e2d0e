package util.sdk.internal.random;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RandomSource {
}
