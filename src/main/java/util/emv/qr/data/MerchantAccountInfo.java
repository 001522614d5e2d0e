package util.emv.qr.data;

/**
 * A data object inside a template of the code (merchant account information, language or
 * additional data field): its tag and its text value.
 */
public class MerchantAccountInfo extends util.emv.tlv.TextDataObject {

    public MerchantAccountInfo(byte tag, String value) {
        super(tag, value);
    }
}
