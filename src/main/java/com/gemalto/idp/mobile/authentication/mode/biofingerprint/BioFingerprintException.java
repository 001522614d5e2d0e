package com.gemalto.idp.mobile.authentication.mode.biofingerprint;

import com.gemalto.idp.mobile.authentication.IdpAuthException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class BioFingerprintException extends IdpAuthException {

    public BioFingerprintException(String message, Object... args) {
        super(message, args);
    }

    public BioFingerprintException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public BioFingerprintException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public BioFingerprintException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
