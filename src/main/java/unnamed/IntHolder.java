/*
 * Mutable holder for one int. The no-argument constructor leaves value at zero.
 */
package unnamed;

public final class IntHolder {
	public int value;

	public IntHolder(int paramInt) {
		value = paramInt;
	}

	public IntHolder() {}
}
