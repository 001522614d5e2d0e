/*
 * Returns, through one shared INSTANCE, the value of the handler held by ConfigRegistry.instance,
 * cast to int.
 */
package unnamed;

import java.util.List;

public final class IntegerFlagSupplier implements ValueSupplier {

    public static final IntegerFlagSupplier INSTANCE = new IntegerFlagSupplier();

    @Override
    public final Object get() {
        final List keys = ConfigKeys.keys;
        final ConfigHandler handler = ConfigRegistry.instance.get();
        return (int) handler.getValue();
    }
}
