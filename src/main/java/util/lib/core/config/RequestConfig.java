package util.lib.core.config;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RequestConfig {

    int getTimeout();
}
