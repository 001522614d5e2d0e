/*
 * Declares onTrigger, a callback with no arguments and no result, parameterised by S.
 */
package unnamed;

public abstract interface Trigger<S> {
	public abstract void onTrigger();

}
