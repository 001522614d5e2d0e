package com.gemalto.idp.mobile.otp.provisioning;

import com.gemalto.idp.mobile.core.IdpException;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class IdpProvisioningException extends IdpException {

    public IdpProvisioningException(String message, Object... args) {
        super(message, args);
    }

    public IdpProvisioningException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public IdpProvisioningException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public IdpProvisioningException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
