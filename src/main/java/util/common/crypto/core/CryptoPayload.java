package util.common.crypto.core;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CryptoPayload {

    byte[] getData();

    util.common.crypto.core.AlgorithmParams getParams();
}
