/*
 * Supplies the value of the IntHolder taken from ConfigRegistry2's provider, as an Integer.
 */
package unnamed;

import java.util.List;

public final class ConfigIntSupplier2 implements ValueSupplier {

    public static final ConfigIntSupplier2 INSTANCE = new ConfigIntSupplier2();

    @Override
    public final Object get() {
        List keys = ConfigKeys.keys;
        IntHolder intHolder = (IntHolder) ConfigRegistry2.INSTANCE.provider.get();
        long bitmap = intHolder.get();
        // The int cast keeps only the low 32 bits, so 0x100000005L becomes 5.
        return Integer.valueOf((int) bitmap);
    }
}
