/*
 * Unchecked exception that hands its format string and arguments unchanged to its parent
 * constructor.
 */
package util.crypto.error;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

public class StateException extends IdpRuntimeException {
    public StateException(String format, Object... args) {
        super(format, args);
    }
}
