package util.bytes2;

import java.math.BigInteger;

/**
 * Reads a key value's bytes as an unsigned big-endian integer.
 */
public class ByteConverter {

    public static BigInteger toBigInteger(byte[] bytes) {
        return new BigInteger(1, bytes);
    }
}
