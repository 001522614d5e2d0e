package com.gemalto.idp.mobile.authentication.mode.biometric;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

/**
 * Runtime error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class BiometricRuntimeException extends IdpRuntimeException {

    public BiometricRuntimeException(String message, Object... args) {
        super(message, args);
    }

    public BiometricRuntimeException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public BiometricRuntimeException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public BiometricRuntimeException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
