/*
 * Pairs AlgorithmParams and an algorithm name with wrapped bytes for the CryptoPayload interface;
 * the constructor stores each argument as given, and getData returns that same array.
 */
package util.cipher2;

import util.common.crypto.core.AlgorithmParams;
import util.common.crypto.core.CryptoPayload;

/**
 * Holds algorithm parameters, an algorithm name and the wrapped data.
 */
class WrappedSecret implements CryptoPayload {

    private AlgorithmParams params;
    private String algorithm;
    private byte[] data;

    public WrappedSecret(AlgorithmParams params1, String algorithm2, byte[] data3) {
        params = params1;
        algorithm = algorithm2;
        data = data3;
    }

    @Override
    public AlgorithmParams getParams() {
        return params;
    }

    @Override
    public byte[] getData() {
        return data;
    }
}
