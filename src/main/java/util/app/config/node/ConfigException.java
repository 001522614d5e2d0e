package util.app.config.node;

/**
 * Written from its callers in util: only the members they use.
 */
public class ConfigException extends RuntimeException {
}
