package com.gemalto.idp.mobile.core.root;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

/**
 * Runtime error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class RootPolicyException extends IdpRuntimeException {

    public RootPolicyException() {
        super((String) null);
    }

    public RootPolicyException(String message, Object... args) {
        super(message, args);
    }

    public RootPolicyException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public RootPolicyException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public RootPolicyException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
