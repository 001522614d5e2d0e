package util.emv.tlv;

/**
 * One data object of a merchant-presented QR code: its two-digit tag and its text value.
 */
public class TextDataObject implements unnamed.DataObject {
    private final byte tag;
    private final String value;

    public TextDataObject(byte tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public byte getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
