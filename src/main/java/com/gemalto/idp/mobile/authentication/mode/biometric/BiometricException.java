package com.gemalto.idp.mobile.authentication.mode.biometric;

import com.gemalto.idp.mobile.authentication.IdpAuthException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class BiometricException extends IdpAuthException {

    public BiometricException(String message, Object... args) {
        super(message, args);
    }

    public BiometricException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public BiometricException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public BiometricException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
