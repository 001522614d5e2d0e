package com.gemalto.idp.mobile.qr.emv.exception;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class EmvException extends IdpException {

    public EmvException(String message, Object... args) {
        super(message, args);
    }

    public EmvException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public EmvException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public EmvException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
