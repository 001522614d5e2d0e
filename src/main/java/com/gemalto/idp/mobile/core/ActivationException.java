package com.gemalto.idp.mobile.core;

/**
 * Runtime error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class ActivationException extends IdpRuntimeException {

    public ActivationException(String message, Object... args) {
        super(message, args);
    }

    public ActivationException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public ActivationException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public ActivationException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
