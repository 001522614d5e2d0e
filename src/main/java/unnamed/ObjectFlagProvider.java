package unnamed;

import java.util.List;

public final class ObjectFlagProvider implements ValueSupplier {
    public static final ObjectFlagProvider instance = new ObjectFlagProvider();

    @Override
    public final Object getValue() {
        // loads the key list before the flag is read
        List entries = ConfigKeys.entries;
        // The supplier result must be an ObjectConfig, otherwise this throws ClassCastException.
        return ((ObjectConfig) ObjectConfigRegistry.instance.supplier.getValue()).value();
    }
}
