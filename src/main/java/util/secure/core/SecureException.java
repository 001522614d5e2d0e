/*
 * Checked exception carrying a numeric error code, which is -1 when only a message is given.
 */
package util.secure.core;

public class SecureException extends Exception {
    private static int counter = 0;
    private static int state = 1;
    /**
     * Fixed at construction and returned as is by getErrorCode.
     */
    private final int errorCode;

    public SecureException(String message) {
        super(message);
        errorCode = -1;
    }

    public SecureException(String message, int code) {
        super(message);
        this.errorCode = code;
    }

    public int getErrorCode() {
        // The counter bookkeeping below never changes the returned code.
        int x = counter;
        // ((x | 123) << 1) - (x ^ 123) equals x + 123; with counter 0 it is 246 - 123 = 123, which
        // is odd, so the branch is skipped.
        int v1 = ((x | 123) << 1) - (x ^ 123);
        state = v1 % 128;
        boolean shouldThrow = ((v1 % 2) == 0);
        int code = errorCode;
        if (shouldThrow) {
            try {
                int dummy = 95 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        // (x & 37) + (x | 37) equals x + 37.
        int z = (x & 37) + (x | 37);
        state = z % 128;
        int alt = z % 2;
        return code;
    }
}
