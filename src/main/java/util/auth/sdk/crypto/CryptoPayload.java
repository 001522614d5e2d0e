package util.auth.sdk.crypto;

/**
 * A payload opened by the engine: how it was sealed, and its content.
 */
public interface CryptoPayload {

    PayloadAlgorithm algorithm();

    byte[] data();
}
