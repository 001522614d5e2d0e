/*
 * Store failure that extends IdpRuntimeException, built bare or from a cause and a message.
 */
package util.core.secure.config;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

public class SecureStoreException
        extends IdpRuntimeException {
    public SecureStoreException() {
    }

    public SecureStoreException(Throwable cause, String message) {
        super(cause, message);
    }
}
