/*
 * Holds one operation's result as values fixed in the constructor. Success means code zero and
 * nothing else, and failure is its negation, so domain, message and exception never affect either.
 */
package util.auth.error;

import java.util.Map;
import java.util.Set;

import unnamed.Outcome;

/**
 * Outcome with a code, domain, message, exception and user info; code 0 means success.
 */
public class ServiceResult implements Outcome {
    
    private final int code;
    private final int domain;

    private final String message;
    private final Exception exception;
    
    private final Map<String, Object> userInfo;

    /**
     * Creates a new result.
     */
    public ServiceResult(int code, int domain, String message,
                         Exception exception, Map<String, Object> userInfo) {
        this.code = code;
        this.domain = domain;
        this.message = message;
        this.userInfo = userInfo;
        this.exception = exception;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public int getDomain() {
        return domain;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Object getUserInfo(final String key) {
        // The map is kept by reference, so it must be non-null for these lookups, and later
        // changes to the caller's map show through. A missing key yields null.
        return userInfo.get(key);
    }

    @Override
    public Set<String> getUserInfoKeys() {
        // Returns the map's own key view, not a copy.
        return userInfo.keySet();
    }

    @Override
    public boolean isFailed() {
        return !isSucceeded();
    }

    @Override
    public boolean isSucceeded() {
        return code == 0;
    }

}
