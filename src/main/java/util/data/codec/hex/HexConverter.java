package util.data.codec.hex;

/**
 * Hex text to bytes, through the served Bouncy Castle hex decoder.
 */
public class HexConverter {

    public static byte[] toBytes(String hex) {
        return org.bouncycastle.util.encoders.Hex.decode(hex);
    }
}
