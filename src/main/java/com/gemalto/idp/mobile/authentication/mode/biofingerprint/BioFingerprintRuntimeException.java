package com.gemalto.idp.mobile.authentication.mode.biofingerprint;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

/**
 * Runtime error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class BioFingerprintRuntimeException extends IdpRuntimeException {

    public BioFingerprintRuntimeException(String message, Object... args) {
        super(message, args);
    }

    public BioFingerprintRuntimeException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public BioFingerprintRuntimeException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public BioFingerprintRuntimeException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
