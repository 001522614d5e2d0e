package util.emv.parse;

/**
 * Written from its callers in util: only the members they use.
 */
public enum ErrorArgs {
    EIGHTEENTH, EIGHTH, ELEVENTH, FIFTH, FIRST, FOURTEENTH, FOURTH, LENGTH_LIMIT, NINTEENTH, NINTH, SECOND, SEVENTEENTH, SEVENTH, SEVENTH_ALT, SIXTEENTH, SIXTH, TAG_ID, TENTH, TENTH_ALT, THIRD, THIRTEENTH, THIRTIETH, THIRTY_FIFTH, THIRTY_FIRST, THIRTY_FOURTH, THIRTY_SECOND, THIRTY_THIRD, TWELFTH, TWENTIETH, TWENTY_EIGHTH, TWENTY_FIFTH, TWENTY_FIRST, TWENTY_FOURTH, TWENTY_NINTH, TWENTY_SECOND, TWENTY_SEVENTH, TWENTY_SIXTH, TWENTY_THIRD;
    public static Object enabledArg;
    public static Object end;
    public static Object opStateArg;
    public static Object scopeArg;
    public static Object start;

    public String code() {
        return "";
    }

    public int getCode() {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public int getEnd() {
        return 0;
    }

    public String getLabel() {
        return "";
    }

    public int getMinor() {
        return 0;
    }

    public Integer getStart() {
        return null;
    }

    public int getTag() {
        return 0;
    }
}
