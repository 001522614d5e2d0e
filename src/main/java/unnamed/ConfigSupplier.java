/*
 * Returns the current ConfigFlags value, taken from ConfigFlagsSupplier's delegate, through a
 * shared INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier implements ValueSupplier {
	public static final ConfigSupplier INSTANCE = new ConfigSupplier();

	@Override
	public final Object get() {
		List flags = FlagRegistry.flags;
		return ((ConfigFlags)ConfigFlagsSupplier.INSTANCE.delegate.get()).value();
	}
}
