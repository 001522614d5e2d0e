package com.gemalto.idp.mobile.msp.exception;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class MspException extends IdpException {

    public MspException(String message, Object... args) {
        super(message, args);
    }

    public MspException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public MspException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public MspException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
