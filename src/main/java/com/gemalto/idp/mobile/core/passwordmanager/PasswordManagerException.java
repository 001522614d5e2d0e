package com.gemalto.idp.mobile.core.passwordmanager;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class PasswordManagerException extends IdpException {

    public PasswordManagerException(String message, Object... args) {
        super(message, args);
    }

    public PasswordManagerException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public PasswordManagerException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public PasswordManagerException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
