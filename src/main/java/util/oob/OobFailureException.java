package util.oob;

import com.gemalto.idp.mobile.oob.OobException;

/**
 * The Class OobFailureException.
 * 
 */
public class OobFailureException extends OobException {

	/**
	 * Instantiates a new oob failure exception.
	 *
	 * @param cause the cause
	 * @param message the message
	 */
	public OobFailureException(Throwable cause, String message) {
        super(5019, cause, message);
	}

	/**
	 * Instantiates a new oob failure exception.
	 *
	 * @param message the message
	 */
	public OobFailureException(String message) {
        super(5019, message);
    }
}
