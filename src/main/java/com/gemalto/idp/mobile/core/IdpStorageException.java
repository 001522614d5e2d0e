package com.gemalto.idp.mobile.core;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class IdpStorageException extends IdpException {

    public IdpStorageException(String message, Object... args) {
        super(message, args);
    }

    public IdpStorageException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public IdpStorageException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public IdpStorageException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
