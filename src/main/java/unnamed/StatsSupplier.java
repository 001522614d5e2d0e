/*
 * Returns the stats flag from StatsFlagsSupplier's current value, through a shared INSTANCE.
 */
package unnamed;

import java.util.List;

public final class StatsSupplier implements ValueSupplier {
	public static final StatsSupplier INSTANCE = new StatsSupplier();

	@Override
	public final Object get() {
		List flags = FlagRegistry.flags;
		return StatsFlagsSupplier.INSTANCE.get().statsFlag();
	}
}
