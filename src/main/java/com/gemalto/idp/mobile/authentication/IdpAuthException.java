package com.gemalto.idp.mobile.authentication;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class IdpAuthException extends IdpException {

    public IdpAuthException(String message, Object... args) {
        super(message, args);
    }

    public IdpAuthException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public IdpAuthException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public IdpAuthException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
