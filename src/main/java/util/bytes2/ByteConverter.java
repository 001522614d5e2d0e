package util.bytes2;

/**
 * Written from its callers in util: only the members they use.
 */
public class ByteConverter {

    public static java.math.BigInteger toBigInteger(Object a0) {
        return null;
    }
}
