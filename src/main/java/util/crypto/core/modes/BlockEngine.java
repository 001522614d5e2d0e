package util.crypto.core.modes;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BlockEngine {
}
