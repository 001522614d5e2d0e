package com.gemalto.idp.mobile.authentication.mode.pin;

import com.gemalto.idp.mobile.core.IdpException;

import unnamed.PinRule;

/**
 * Error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class PinRuleException extends IdpException {

    /** The new code breaks the given rule. */
    public PinRuleException(PinRule rule) {
        super("PIN rule broken: %s", rule.getClass().getSimpleName());
    }

    public PinRuleException(String message, Object... args) {
        super(message, args);
    }

    public PinRuleException(Throwable cause, String message, Object... args) {
        super(cause, message, args);
    }

    public PinRuleException(int code, String message, Object... args) {
        super(code, message, args);
    }

    public PinRuleException(int code, Throwable cause, String message, Object... args) {
        super(code, cause, message, args);
    }
}
