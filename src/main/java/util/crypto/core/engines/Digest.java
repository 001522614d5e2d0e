package util.crypto.core.engines;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Digest {
}
