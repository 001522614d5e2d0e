package util.msp.data.asn;

/**
 * Written from its callers in util: only the members they use.
 */
public class AsnReader {

    public static int readLength(util.decrypt.PeekableInputStream a0, int a1) {
        return 0;
    }

    public static long readLong(byte[] a0) {
        return 0;
    }

    public static int readTagNumber(util.decrypt.PeekableInputStream a0, int a1) {
        return 0;
    }
}
