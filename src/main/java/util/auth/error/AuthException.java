/*
 * Checked IdpException that always passes the fixed value 1010 with the caller's code and message.
 */
package util.auth.error;

import com.gemalto.idp.mobile.core.IdpException;

public class AuthException extends IdpException {
    public AuthException(int code, String message) {
        super(1010, code, message);
    }
}
