/*
 * Callback pair for handling a result payload or an exception, each returning a boolean.
 */
package unnamed;

public abstract interface ErrorHandler2 {

	public abstract boolean handleResult(ResultPayload result);

	public abstract boolean handleException(Exception e);
}
