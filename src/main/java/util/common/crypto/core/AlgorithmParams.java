package util.common.crypto.core;

/**
 * Written from its callers in util: only the members they use.
 */
public interface AlgorithmParams {
}
