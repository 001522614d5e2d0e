package com.gemalto.idp.mobile.ui.secureinput;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class SecureInputException extends IdpException {

    public SecureInputException(String message, Object... args) {
        super(message, args);
    }

    public SecureInputException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public SecureInputException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public SecureInputException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
