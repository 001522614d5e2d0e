package com.gemalto.idp.mobile.otp.dsformatting;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class DsDataFormatException extends IdpException {

    public DsDataFormatException(String message, Object... args) {
        super(message, args);
    }

    public DsDataFormatException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public DsDataFormatException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public DsDataFormatException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
