/*
 * A TypedSource that can also return a LookupItem by index.
 */
package unnamed;

public abstract interface ItemLookup<T> extends TypedSource<T> {
	public abstract LookupItem getItem(int index);

}
