package com.gemalto.idp.mobile.securestorage;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class IdpSecureStorageException extends IdpException {

    public IdpSecureStorageException(String message, Object... args) {
        super(message, args);
    }

    public IdpSecureStorageException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public IdpSecureStorageException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public IdpSecureStorageException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
