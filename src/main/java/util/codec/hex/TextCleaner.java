package util.codec.hex;

public class TextCleaner {

    // The 32-character table is one of the hidden strings: it stays blank.
    private static final String CharTable = "";

    /**
     * Returns the input unchanged when it is null or blank; otherwise returns a single
     * character derived from a position-weighted sum of its characters.
     */
    public static String normalize(String input)
    {
        if (input == null || input.trim().length() == 0)
        {
            return input;
        }
        int sum = 0;
        for (int i = 0; i < input.length(); i++)
        {
            sum += (i + 1) * input.charAt(i);
        }
        return new String(new char[]{CharTable.charAt(sum % 32)});
    }

    // The name the session parser calls normalize by.
    public static String clean(String input) {
        return normalize(input);
    }
}
