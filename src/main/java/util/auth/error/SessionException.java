/*
 * Unchecked exception whose constructors pass straight to IdpRuntimeException; the two-argument
 * form hands over the cause before the message.
 */
package util.auth.error;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

/**
 * Unchecked exception based on IdpRuntimeException.
 */
public class SessionException extends IdpRuntimeException {

  public SessionException() {
    super();
  }

  public SessionException(String message, Throwable cause) {
    super(cause, message);
  }

  public SessionException(String s) {
    super(s);
  }
}
