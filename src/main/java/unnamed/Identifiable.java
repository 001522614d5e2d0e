/*
 * Declares one accessor returning the implementer's UUID string.
 */
package unnamed;

public abstract interface Identifiable {
	public abstract String getUUID();
}
