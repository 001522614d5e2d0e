package util.msp.frame;

/**
 * Written from its callers in util: only the members they use.
 */
public class TokenEntry implements unnamed.MspToken {

    public TokenEntry(int a0, util.codec.EncodedText a1) {}

    public Object getTypeCode() {
        return null;
    }
}
