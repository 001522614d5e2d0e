package util.msp.frame;

/**
 * One tag-length-value entry of an MSP frame: its tag number and the value bytes read after it.
 */
public class TokenEntry implements unnamed.MspToken {

    private final int typeCode;
    private final util.codec.EncodedText value;

    public TokenEntry(int typeCode, util.codec.EncodedText value) {
        this.typeCode = typeCode;
        this.value = value;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
