package util.net.core.config;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RequestConfig {

    boolean allowsAllHostnames();

    int getTimeout();

    boolean isHttpAllowed();

    boolean usesCustomTrustManager();
}
