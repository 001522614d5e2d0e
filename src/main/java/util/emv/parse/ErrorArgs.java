package util.emv.parse;

/**
 * The data objects of a merchant-presented QR code (EMVCo MPM): for each, the range of tags it
 * covers and its name. The tag behind each constant is the one its entry in DescriptorRegistry
 * and its handler (config/handlers) read.
 */
public enum ErrorArgs {
    FIRST(0, 0, "Payload Format Indicator"),
    SECOND(1, 1, "Point of Initiation Method"),
    THIRD(2, 25, "Merchant Account Information"),
    FOURTH(26, 51, "Merchant Account Information Template"),
    FIFTH(0, 0, "Globally Unique Identifier"),
    SIXTH(52, 52, "Merchant Category Code"),
    SEVENTH(53, 53, "Transaction Currency"),
    NINTH(54, 54, "Transaction Amount"),
    TWELFTH(55, 55, "Tip or Convenience Indicator"),
    THIRTEENTH(56, 56, "Value of Convenience Fee Fixed"),
    FOURTEENTH(57, 57, "Value of Convenience Fee Percentage"),
    TENTH(58, 58, "Country Code"),
    EIGHTH(59, 59, "Merchant Name"),
    SEVENTH_ALT(60, 60, "Merchant City"),
    TENTH_ALT(61, 61, "Postal Code"),
    ELEVENTH(62, 62, "Additional Data Field Template"),
    TWENTY_NINTH(63, 63, "CRC"),
    THIRTIETH(64, 64, "Merchant Information Language Template"),
    TWENTY_SIXTH(65, 79, "RFU for EMVCo"),
    THIRTY_FOURTH(80, 99, "Unreserved Templates"),
    SIXTEENTH(1, 99, "Payment Network Specific"),
    SEVENTEENTH(1, 1, "Bill Number"),
    EIGHTEENTH(2, 2, "Mobile Number"),
    NINTEENTH(3, 3, "Store Label"),
    TWENTIETH(4, 4, "Loyalty Number"),
    TWENTY_FIRST(5, 5, "Reference Label"),
    TWENTY_SECOND(6, 6, "Customer Label"),
    TWENTY_THIRD(7, 7, "Terminal Label"),
    TWENTY_FOURTH(8, 8, "Purpose of Transaction"),
    TWENTY_FIFTH(9, 9, "Additional Consumer Data Request"),
    TWENTY_SEVENTH(50, 99, "Payment System Specific Templates"),
    TWENTY_EIGHTH(1, 99, "Payment System Specific"),
    THIRTY_FIRST(0, 0, "Language Preference"),
    THIRTY_SECOND(1, 1, "Merchant Name - Alternate Language"),
    THIRTY_THIRD(2, 2, "Merchant City - Alternate Language"),
    THIRTY_FIFTH(1, 99, "Context Specific Data"),
    /** The tag of the globally unique identifier inside a template. */
    TAG_ID(0, 0, "Globally Unique Identifier"),
    /** In the additional data field, tags from here on are templates rather than values. */
    LENGTH_LIMIT(50, 99, "Payment System Specific Templates");

    /** Merchant account information: the code needs one data object between start and end. */
    public static final ErrorArgs start = THIRD;
    public static final ErrorArgs end = FOURTH;
    /** The tip or convenience indicator, and the two fee values it chooses between. */
    public static final ErrorArgs enabledArg = TWELFTH;
    public static final ErrorArgs scopeArg = THIRTEENTH;
    public static final ErrorArgs opStateArg = FOURTEENTH;

    private final int first;
    private final int last;
    private final String label;

    ErrorArgs(int first, int last, String label) {
        this.first = first;
        this.last = last;
        this.label = label;
    }

    /** The first tag of the range. */
    public Integer getStart() {
        return first;
    }

    /** The last tag of the range. */
    public int getMinor() {
        return last;
    }

    public String getLabel() {
        return label;
    }
}
