package util.sdk.security.request;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RequestConfig {
}
