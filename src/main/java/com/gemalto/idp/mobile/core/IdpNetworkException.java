package com.gemalto.idp.mobile.core;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class IdpNetworkException extends IdpException {

    public IdpNetworkException(String message, Object... args) {
        super(message, args);
    }

    public IdpNetworkException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public IdpNetworkException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public IdpNetworkException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
