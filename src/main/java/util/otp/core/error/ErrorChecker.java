package util.otp.core.error;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Turns the result code of a native OTP call into an error: 0 is success, any other code throws.
 */
public class ErrorChecker {

    public static void checkResult(int a0) throws IdpException {
        if (a0 != 0) {
            throw new IdpException(a0, "OTP native call failed: %d", a0);
        }
    }
}
