package unnamed;

/**
 * Reads the code out of the text of an SMS the backend sent.
 */
public final class SmsCodeParser {
    private SmsCodeParser() {
    }

    /**
     * The code is the {@code length} characters that follow the prefix; null when the message does
     * not hold the prefix, or when what follows it is shorter or not all digits.
     */
    public static String extractCode(int length, String message, String prefix) {
        if (message == null) {
            return null;
        }
        int start = message.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        if (message.length() < start + length) {
            return null;
        }
        String code = message.substring(start, start + length);
        for (int i = 0; i < code.length(); i++) {
            if (!Character.isDigit(code.charAt(i))) {
                return null;
            }
        }
        return code;
    }
}
