/*
 * Registers ValueHandler callbacks for values of type T.
 */
package unnamed;

public abstract interface Listener<T> {

	public abstract void addListener(ValueHandler<T> handler);

}
