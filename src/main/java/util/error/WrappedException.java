/*
 * Checked exception that carries a message together with its underlying cause.
 */
package util.error;

public class WrappedException extends Exception {

	public WrappedException(final String message, Throwable cause) {
		super(message, cause);
	}

}
