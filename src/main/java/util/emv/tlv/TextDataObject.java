package util.emv.tlv;

/**
 * Written from its callers in util: only the members they use.
 */
public class TextDataObject implements unnamed.DataObject {

    public TextDataObject(byte a0, String a1) {}
}
