package util.codec3;

import java.lang.reflect.Method;

public class CodedException extends Exception {

    // -- Property fields ------------------------------------------------------------------------

    private final int errorCode;

    // -- Initialization fields ------------------------------------------------------------------

    private static byte[] keyBytes = null;
    private static int limit;

    static {
        initTables();

        // Reset
        flowIndex = 0;
        flowState = 1;
    }

    // -- Public initialization ------------------------------------------------------------------

    /**
     * Constructor
     *
     * @param errorCode The error code
     * @param message   The error message
     */
    public CodedException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Constructor with nested exception
     *
     * @param errorCode The error code
     * @param message   The error message
     * @param error     The exception that caused this one
     */
    public CodedException(int errorCode, String message, CodedException error) {
        super(message, error);
        this.errorCode = errorCode;
    }

    // -- Property read access -------------------------------------------------------------------

    /**
     * Retrieve the error code that was associated with the exception
     *
     * @return The error code
     */
    public int getCode() {
        try {
            int step = flowIndex + 119;
            flowState = step % 128;
            int code;
            if (step % 2 == 0) {
                code = errorCode;
                try {
                    byte offset = (byte) (keyBytes[3] + 1);
                    Method directive = Object.class.getMethod(decode(offset, offset, offset), null);
                    ((Integer) directive.invoke(null, null)).intValue();
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } else {
                code = errorCode;
            }

            // Return errorCode
            return code;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // -- Helpers --------------------------------------------------------------------------------

    /**
     * Common decoder
     *
     * @param offset The offset within the encoded table
     * @param length The length of the data element
     * @param marker The marker of the element
     * @return The decoded character sequence
     */
    private static String decode(byte offset, short length, int marker) {
        byte[] parts = keyBytes;
        int idx = 4 - offset * 2;
        int ref = length * 4 + 8;
        int acc = marker * 3 + 104;
        byte[] buffer = new byte[ref];
        int cursor = -1;
        int last = ref - 1;

        done:
        {
            int delta;
            if (parts == null) {
                delta = idx;
            } else {
                cursor++;
                buffer[cursor] = (byte) acc;
                if (cursor == last) {
                    break done;
                }
                delta = parts[idx];
            }

            while (true) {
                idx++;
                acc = acc - delta + 3;
                cursor++;
                buffer[cursor] = (byte) acc;
                if (cursor == last) {
                    break;
                }
                delta = parts[idx];
            }
        }

        return new String(buffer, 0);
    }

    /**
     * Static initialization
     */
    private static void initTables() {
        keyBytes = new byte[]{};

        limit = 19;
    }

    /**
     * Rethrows the given throwable without declaring it
     *
     * @param thrown The throwable to rethrow
     * @return Never returns
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // -- Initialization fields ------------------------------------------------------------------

    /**
     * Counters driving the control flow
     */
    private static int flowIndex;
    private static int flowState;

}
