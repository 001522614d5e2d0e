package util.common.core.algorithm;

/**
 * The pseudo-random functions of the SDK's block-by-block key derivation (KeyDerivation): an HMAC,
 * named as the JCA names it, and the size of the block it gives. DEFAULT is the derivation's usual
 * function, HMAC-SHA1.
 */
public enum BlockCipher {
    DEFAULT("HmacSHA1", 20),
    HMAC_SHA512("HmacSHA512", 64);

    private final String algorithm;
    private final int blockSize;

    BlockCipher(String algorithm, int blockSize) {
        this.algorithm = algorithm;
        this.blockSize = blockSize;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public int getBlockSize() {
        return blockSize;
    }

    /** One application of the function: the HMAC of data keyed with key. */
    public byte[] apply(byte[] key, byte[] data) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance(algorithm);
            mac.init(new javax.crypto.spec.SecretKeySpec(key, algorithm));
            return mac.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
