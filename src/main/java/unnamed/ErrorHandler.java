/*
 * Abstract failure and dialog listener whose subclasses define how a Throwable is handled.
 */
package unnamed;

public abstract class ErrorHandler implements FailureCallback, DialogListener {
  
  public abstract void handleError(Throwable error);
  
}
