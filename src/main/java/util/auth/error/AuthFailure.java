package util.auth.error;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

/**
 * Unchecked failure that carries an integer code next to the message; getFailureCode returns the
 * code given at construction.
 */
public class AuthFailure extends IdpRuntimeException {

    private final int code;
    private static int flowCounter;
    private static int flowState = 1;

    public AuthFailure(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getFailureCode() {
        int base = flowState;
        int mixed = ((base ^ 55) + ((base & 55) << 1));
        flowCounter = mixed % 128;
        if (mixed % 2 != 0) {
            // an odd check value ends in an ArithmeticException
            int fault = 85 / 0;
        }

        return code;
    }

    // Members its callers use (added from the callers).
    public int getErrorCode() {
        return code;
    }
    // End of the members added from the callers.
}
