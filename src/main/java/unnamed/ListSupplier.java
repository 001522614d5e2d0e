/*
 * Returns the list flag from ListFlagsSupplier's current value, through a shared INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ListSupplier implements ValueSupplier {
	public static final ListSupplier INSTANCE = new ListSupplier();

	@Override
	public final Object get() {
		List flags = FlagRegistry.flags;
		return ListFlagsSupplier.INSTANCE.get().listFlag();
	}
}
