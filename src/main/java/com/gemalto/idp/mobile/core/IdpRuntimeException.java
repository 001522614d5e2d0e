package com.gemalto.idp.mobile.core;

/**
 * Runtime error of the IdP mobile SDK: an error code and a message (formatted with its arguments).
 */
public class IdpRuntimeException extends RuntimeException {

    private final int domain;
    private final int code;

    public IdpRuntimeException() {
        this((String) null);
    }

    public IdpRuntimeException(String message, Object... args) {
        this(0, 0, null, message, args);
    }

    public IdpRuntimeException(Throwable cause, String message, Object... args) {
        this(0, 0, cause, message, args);
    }

    public IdpRuntimeException(int code, String message, Object... args) {
        this(0, code, null, message, args);
    }

    public IdpRuntimeException(int code, Throwable cause, String message, Object... args) {
        this(0, code, cause, message, args);
    }

    public IdpRuntimeException(int domain, int code, String message, Object... args) {
        this(domain, code, null, message, args);
    }

    public IdpRuntimeException(int domain, int code, Throwable cause, String message, Object... args) {
        super(args == null || args.length == 0 || message == null ? message : String.format(message, args), cause);
        this.domain = domain;
        this.code = code;
    }

    public int getDomain() {
        return domain;
    }

    public int getCode() {
        return code;
    }
}
