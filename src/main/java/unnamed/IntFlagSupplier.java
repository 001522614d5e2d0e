/*
 * Shared supplier that returns the current value of FlagsProvider's flags, converted to int and
 * boxed on return.
 */
package unnamed;

import java.util.List;

public final class IntFlagSupplier implements ValueSupplier {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.registeredFlags;
        return (int) FlagsProvider.INSTANCE.getFlags().getValue();
    }
}
