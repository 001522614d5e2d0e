/*
 * Supplies the current long value from ConfigRegistry, narrowed to an int and boxed as an Integer.
 */
package unnamed;

import java.util.List;

public final class ConfigIntSupplier implements ValueSupplier {
    public static final ConfigIntSupplier INSTANCE = new ConfigIntSupplier();

    @Override
    public final Object getValue() {
        List keys = ConfigKeys.KEYS;
        // The cast keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
        return (int) ConfigRegistry.INSTANCE.get().longValue();
    }
}
