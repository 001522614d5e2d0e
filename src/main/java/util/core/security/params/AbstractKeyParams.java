package util.core.security.params;

/**
 * Written from its callers in util: only the members they use.
 */
public interface AbstractKeyParams {
}
