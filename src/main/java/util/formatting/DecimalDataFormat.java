/*
 * Checks and encodes a decimal amount that has exactly two fraction digits after a '.' or ','
 * separator, turning it into plain digits for the digit-only base format. validateInput checks the
 * raw text, removeSeparator cuts the separator out, and encode also passes the digits through
 * checkDigits, which can keep only a trailing part. Two static counters, flowState and flowGuard,
 * are rewritten modulo 128 by most methods, and their parity picks between branches, so some
 * checks depend on the order of earlier calls. Checked exceptions leave through sneakyThrow
 * without being declared.
 */
package util.formatting;

import com.gemalto.idp.mobile.otp.dsformatting.DsDataFormatException;

import unnamed.ArrayCopier;
import unnamed.BitMixer;
import unnamed.SecureString;
import unnamed.Primitive;
import unnamed.InputFormats;
import util.cache.EntryOptions;
import util.codec.EncodedText;

/**
 * Data format for decimal input with two fraction digits.
 */
public class DecimalDataFormat extends DigitInputFormat {
    private static int tableKey;
    /**
     * Byte table that decodeMethodName reads as a run of deltas, one per output byte after the
     * first.
     */
    private static byte[] methodNameBytes = null;
    /**
     * Shared with flowGuard: each method reads one counter, mixes it with a constant and stores
     * the result modulo 128 in the other, and the parity of that value selects branches.
     */
    private static int flowState;
    private static int flowGuard;
    /**
     * Source characters that decodeString copies slices from.
     */
    private static char[] charTable;

    static {
        // initTables runs first, and charTable is only assigned afterwards, so the array used
        // later is the one set on the last line of this block.
        initTables();
        flowState = 0;
        flowGuard = 1;
        charTable = new char[]{};
    }

    // Drops the decimal separator, which sits before the last two digits.
    private static String removeSeparator(String text) {
        int length = text.length();
        StringBuilder builder = new StringBuilder();
        // notXor equals ~(length ^ 2) and shifted is twice length with bit 1 cleared; the next
        // line's (a|b)*2 - (a^b) adds them, which always gives length - 3, the separator index.
        int notXor = length & 2 | ~length & ~2;
        int shifted = (length & ~2) << 1;
        // For "12.34", length 5 gives end index 2, so "12" is joined with the last two characters
        // "34", giving "1234".
        String result = builder.append(text, 0, ((notXor | shifted) << 1) - (notXor ^ shifted)).append(text, length - 1 - 1, length).toString();
        int guard = flowGuard;
        int both = guard & 0x47;
        int doubled = (guard ^ 0x47 | both) << 1;
        int negated = -((guard | 0x47) & ~both);
        int next = (doubled & negated) + (negated | doubled);
        flowState = next % 128;
        int parity = next % 2;
        return result;
    }

    // Checks the minimum length, the separator character and the digits around it.
    private static void validateInput(String input) throws DsDataFormatException {
        int state = flowState;
        int sum = (state ^ 0x54) + ((state & 0x54) << 1);
        int next = ~sum + ((sum & ~0) << 1);
        flowGuard = next % 128;
        // The counter parity sets the minimum: even rejects fewer than 5 characters, odd fewer
        // than 4; four is the least that fits one integer digit, the separator and two fraction
        // digits.
        if ((next % 2 == 0 ? 47 : 41) != 41 ? input.length() < 5 : input.length() < 4) {
            throw new DsDataFormatException(decodeString(false,
                    "",
                    new int[]{}).intern());
        }
        int length = input.length();
        // The index expression reduces to length - 3, so for "12,34" it reads ','.
        char separator = input.charAt((length ^ 0xfffffffe) + ((length & ~1) << 1) - 1);
        // Any character other than '.' enters this block, where only ',' is let through; the
        // counter bump inside does not change that outcome.
        if ((separator != '.' ? 72 : 1) != 1) {
            int raised = flowGuard + 6;
            int stepped = (raised & ~0) + (raised | 0xffffffff);
            flowState = stepped % 128;
            int steppedParity = stepped % 2;
            if (separator != ',') {
                throw new DsDataFormatException(decodeString(true,
                        "",
                        new int[]{}).intern());
            }
        }
        int digitsLength = input.length();
        check: {
            // The index reduces to length - 2, the first fraction digit; if that is not a digit,
            // control skips the labelled block and reaches the throw below.
            if ((Character.isDigit(input.charAt((digitsLength & 1 | ~digitsLength & ~1) + ((digitsLength & ~1) << 1))) ? 1 : 0) == 1) {
                int guard = flowGuard;
                int both = guard & 0xd;
                int either = -(-(guard | 0xd));
                int checked = ((both | either) << 1) - (either ^ both);
                flowState = checked % 128;
                // Counter parity chooses which second character is tested; on the even path it is
                // the last character, whose index reduces to length - 1.
                if ((checked % 2 != 0 ? 97 : 62) != 62) {
                    if (!Character.isDigit(input.charAt(input.length() >> 1))) {
                        break check;
                    }
                } else {
                    int lastLength = input.length();
                    if (!Character.isDigit(input.charAt((lastLength ^ 0) + ((lastLength & 0) << 1) - 1))) {
                        break check;
                    }
                }
                int current = flowGuard;
                int advanced = (current ^ 0x4b) + ((current & 0x4b) << 1);
                flowState = advanced % 128;
                int advancedParity = advanced % 2;
                // Returning here is the only way to skip the throw that follows the labelled
                // block.
                return;
            }
        }
        // Reached whenever a fraction-digit test fails.
        throw new DsDataFormatException(decodeString(false,
                "",
                new int[]{}).intern());
    }

    @Override
    public final void assertInputData(SecureString configEntry) {
        try {
            // Validation runs on the text with its separator, and only after it passes is the
            // separator dropped, so "12.34" reaches the base check as "1234".
            String input = configEntry.toString();
            validateInput(input);
            String digits = removeSeparator(input);
            super.assertInputData(new EncodedText(digits));
            int state = flowState;
            int both = state & 0x21;
            int next = ((state | 0x21) & ~both) + (both << 1);
            flowGuard = next % 128;
            if ((next % 2 == 0 ? 0 : 63) != 63) {
                try {
                    Class<Object> type = Object.class;
                    byte zero = (byte) 0;
                    byte selector = (byte) zero;
                    ((Integer) type.getMethod(decodeMethodName(zero, selector, (byte) selector), null).invoke(null, null)).intValue();
                    return;
                } catch (Throwable failure) {
                    try {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    } catch (Throwable rethrown) {
                        throw rethrown;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including DsDataFormatException from validation, is rethrown as it is
            // even though this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Keeps only the last offset characters when an offset is set.
    public String checkDigits(String digits) {
        try {
            int state = flowState;
            int left = (state ^ 0x4d | state & 0x4d) << 1;
            int right = -(state & ~0x4d | ~state & 0x4d);
            int next = (left & right) + (left | right);
            flowGuard = next % 128;
            int parity = next % 2;
            // With offset 0 the digits come back unchanged; with a set offset, strings no longer
            // than offset are also returned as they are.
            if ((offset != 0 ? 1 : 0) == 1) {
                int mixed = BitMixer.mix(state, 18, 0, 1);
                flowGuard = mixed % 128;
                if ((mixed % 2 == 0 ? 0 : 1) != 0) {
                    // Length not above offset returns the input untouched, since there is nothing
                    // to trim.
                    if ((digits.length() > offset ? 33 : 25) == 25) {
                        int guard = flowGuard + 105;
                        flowState = guard % 128;
                        int guardParity = guard % 2;
                        return digits;
                    }
                } else {
                    int length = digits.length();
                    int limit = offset;
                    int marker;
                    try {
                        Class<Object> type = Object.class;
                        byte zero = (byte) 0;
                        byte selector = (byte) zero;
                        ((Integer) type.getMethod(decodeMethodName(zero, selector, (byte) selector), null).invoke(null, null)).intValue();
                        marker = length > limit ? 35 : 94;
                    } catch (Throwable failure) {
                        try {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        } catch (Throwable rethrown) {
                            throw rethrown;
                        }
                    }
                    // Same rule as the other branch: a string no longer than offset is returned as
                    // it is.
                    if (marker == 94) {
                        int guard = flowGuard + 105;
                        flowState = guard % 128;
                        int guardParity = guard % 2;
                        return digits;
                    }
                }
                int current = flowState;
                int stepped = ((current | 0x47) << 1) - (current ^ 0x47);
                flowGuard = stepped % 128;
                int steppedParity = stepped % 2;
                int length = digits.length();
                int negatedOffset = -offset;
                // The mask expression reduces to offset - 1, so start is length - offset + 1, and
                // the next line's expression subtracts one again.
                int start = length - ((negatedOffset | 0xffffffff) & ~(negatedOffset & ~0));
                // Example: "123456" with offset 4 gives start 3 and substring(2, 6), which is
                // "3456".
                digits = digits.substring(((start | 0xffffffff) << 1) - ~start, length);
                int latest = flowState;
                int xored = latest ^ 3;
                int carried = -(-((latest & 3) << 1));
                int advanced = (xored & carried) + (carried | xored);
                flowGuard = advanced % 128;
                int advancedParity = advanced % 2;
            }
            int guard = flowGuard + 105;
            flowState = guard % 128;
            int guardParity = guard % 2;
            return digits;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public byte[] encode(String schemeSpecificPart) {
        int state = flowState;
        int left = (state | 5) << 1;
        int right = -(~state & 5 | state & ~5);
        int next = (left ^ right) + ((right & left) << 1);
        flowGuard = next % 128;
        int parity = next % 2;
        // Expects input already accepted by assertInputData, because removeSeparator drops the
        // third-from-last character without checking it; "12.34" with offset 0 becomes "1234"
        // before base encoding.
        byte[] encoded = super.encode(checkDigits(removeSeparator(schemeSpecificPart)));
        int guard = flowGuard;
        int both = guard & 0x31;
        int combined = -(-(guard ^ 0x31 | both));
        int stepped = (both ^ combined) + ((combined & both) << 1);
        flowState = stepped % 128;
        if ((stepped % 2 != 0 ? 0 : 1) != 0) {
            return encoded;
        }
        try {
            int crash = 80 / 0;
            return encoded;
        } catch (Throwable failure) {
            throw failure;
        }
    }

    /**
     * Builds a string from a slice of charTable, then applies the optional mask chain, rotation,
     * reversal and shift in that fixed order; swapping steps changes the output.
     */
    private static String decodeString(boolean reverse, String mask, int[] params) {
        try {
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            // params must hold at least four entries: start index, character count, shift and
            // rotation.
            int start = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] chars = new char[count];
            System.arraycopy(table, start, chars, 0, count);
            char[] decoded;
            // With a mask, each character depends on the one decoded before it, so the loop must
            // run from left to right.
            if (maskBytes != null) {
                int guard = flowGuard + 43;
                flowState = guard % 128;
                int parity = guard % 2;
                decoded = new char[count];
                char previous = '\0';
                for (int index = 0; index < count; index++) {
                    if (maskBytes[index] == 1) {
                        // Example: table char 5, mask byte 1 and previous output 3 give 5 * 2 + 1
                        // - 3 = 8.
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = decoded[index];
                }
            } else {
                decoded = chars;
            }
            // Rotation runs only for a positive count; zero or negative leaves the order
            // unchanged.
            if ((rotation > 0 ? 20 : 96) == 20) {
                char[] rotated = new char[count];
                ArrayCopier.rotate(decoded, 0, rotated, 0, count, count, rotation, rotated, 0, decoded, rotation, rotated, rotation, decoded, 0);
                int guard = flowGuard + 85;
                flowState = guard % 128;
                int parity = guard % 2;
            }
            if (reverse) {
                int state = flowState + 109;
                flowGuard = state % 128;
                int parity = state % 2;
                char[] reversed = new char[count];
                // Output position index takes the character mirrored from the end, so "abc"
                // becomes "cba".
                for (int index = 0; index < count; index++) {
                    reversed[index] = decoded[count - index - 1];
                }
                decoded = reversed;
            }
            // A positive shift is subtracted from every character after the other steps.
            if (shift > 0) {
                for (int index = 0; (index < count ? 21 : 76) == 21; index++) {
                    int guard = flowGuard + 117;
                    flowState = guard % 128;
                    int parity = guard % 2;
                    decoded[index] -= params[2];
                }
            }
            return new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DecimalDataFormat(int offset, String urnName, int length, int checkType, EntryOptions.Flag domain) {
        // Passes all arguments through, adding the fixed value 12 as the third base-class
        // argument.
        super(offset, urnName, 12, length, checkType, domain);
    }

    private static String decodeMethodName(byte position, short base, short size) {
        byte[] table = methodNameBytes;
        // Reading starts at position * 3 + 4 in the table, and the output holds size * 2 + 8
        // bytes.
        int index = position * 3 + 4;
        int length = size * 2 + 8;
        int value = base * 3 + 104;
        byte[] result = new byte[length];
        int written;
        // With no table, the start index moves on by one and the first byte value is derived from
        // length and index rather than base.
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            written = 0;
            value = length + -index + 3;
            index = nextIndex;
        } else {
            written = 0;
        }
        while (true) {
            int count = written + 1;
            // Each later byte is the previous value minus the next table delta plus 3, and the
            // loop ends once length bytes are written.
            result[written] = (byte) value;
            if (count == length) {
                // The high-byte constructor maps each byte to a char with a zero high byte.
                return new String(result, 0);
            }
            byte delta = table[index];
            index++;
            written = count;
            value = value + -delta + 3;
        }
    }

    private static void initTables() {
        // Runs from the static initializer before the counters are set.
        methodNameBytes = new byte[]{};
        tableKey = 162;
    }

    @Override
    public String getDescription() {
        try {
            // The decoded prefix comes before the base class description.
            String description = decodeString(false,
                    "",
                    new int[]{}).intern() + super.getDescription();
            int guard = flowGuard;
            int both = guard & 0x7d;
            int next = both - ~(guard ^ 0x7d | both) - 1;
            flowState = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                try {
                    Class<Object> type = Object.class;
                    byte zero = (byte) 0;
                    byte selector = (byte) zero;
                    ((Integer) type.getMethod(decodeMethodName(zero, selector, (byte) selector), null).invoke(null, null)).intValue();
                    return description;
                } catch (Throwable failure) {
                    try {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    } catch (Throwable rethrown) {
                        throw rethrown;
                    }
                }
            }
            return description;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public InputFormats.Kind getInputFormat() {
        try {
            int state = flowState;
            int next = ((state | 0x5e) << 1) - (state ^ 0x5e) - 1;
            flowGuard = next % 128;
            int parity = next % 2;
            // The format kind this class reports for its input.
            InputFormats.Kind format = InputFormats.Kind.DECIMAL_TWO_FRACTION_DIGITS;
            int guard = flowGuard;
            int stepped = ((guard | 0x67) << 1) - (guard ^ 0x67);
            flowState = stepped % 128;
            if ((stepped % 2 != 0 ? 0 : 1) != 0) {
                return format;
            }
            try {
                Class<Object> type = Object.class;
                byte zero = (byte) 0;
                byte selector = (byte) zero;
                ((Integer) type.getMethod(decodeMethodName(zero, selector, (byte) selector), null).invoke(null, null)).intValue();
                return format;
            } catch (Throwable failure) {
                try {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable rethrown) {
                    throw rethrown;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Primitive.Kind getType() {
        int state = flowState;
        int both = state & 0x41;
        int combined = -(-(state ^ 0x41 | both));
        int next = (both ^ combined) + ((combined & both) << 1);
        flowGuard = next % 128;
        int parity = next % 2;
        // The primitive kind reported by this format.
        Primitive.Kind type = Primitive.Kind.DID;
        int guard = flowGuard;
        int guardBoth = guard & 0x1f;
        int stepped = guardBoth - ~(guard ^ 0x1f | guardBoth) - 1;
        flowState = stepped % 128;
        if ((stepped % 2 != 0 ? 0 : 1) != 0) {
            return type;
        }
        try {
            throw null;
        } catch (Throwable failure) {
            throw failure;
        }
    }

    /**
     * The cast to T is erased, and at call sites T is inferred as RuntimeException, so any checked
     * throwable passes out unchanged; it never returns, and the return type only lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
