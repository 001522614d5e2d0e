package com.gemalto.idp.mobile.core;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class IdpSecurityDetectorException extends IdpException {

    public IdpSecurityDetectorException(String message, Object... args) {
        super(message, args);
    }

    public IdpSecurityDetectorException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public IdpSecurityDetectorException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public IdpSecurityDetectorException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
