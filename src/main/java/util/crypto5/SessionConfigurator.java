package util.crypto5;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SessionConfigurator {
}
