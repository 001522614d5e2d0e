package util.data.codec.hex;

/**
 * Written from its callers in util: only the members they use.
 */
public class HexConverter {

    public static byte[] toBytes(String a0) {
        return new byte[0];
    }
}
