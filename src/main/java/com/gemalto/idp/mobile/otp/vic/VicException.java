package com.gemalto.idp.mobile.otp.vic;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class VicException extends IdpException {

    public VicException(String message, Object... args) {
        super(message, args);
    }

    public VicException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public VicException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public VicException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
