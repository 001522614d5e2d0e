package com.gemalto.idp.mobile.oob;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class OobException extends IdpException {

    public OobException(String message, Object... args) {
        super(message, args);
    }

    public OobException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public OobException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public OobException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
