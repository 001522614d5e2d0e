package com.gemalto.idp.mobile.core.devicefingerprint;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class DeviceFingerprintException extends IdpException {

    public DeviceFingerprintException(String message, Object... args) {
        super(message, args);
    }

    public DeviceFingerprintException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public DeviceFingerprintException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public DeviceFingerprintException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
