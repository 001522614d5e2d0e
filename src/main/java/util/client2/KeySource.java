package util.client2;

/**
 * Written from its callers in util: only the members they use.
 */
public interface KeySource {
}
