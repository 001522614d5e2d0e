package util.sdk.internal.config;

/**
 * Written from its callers in util: only the members they use.
 */
public class ConfigException extends RuntimeException {
}
