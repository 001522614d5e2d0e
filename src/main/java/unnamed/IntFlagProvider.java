package unnamed;

import java.util.List;

public final class IntFlagProvider implements ValueSupplier {
    public static final IntFlagProvider instance = new IntFlagProvider();

    @Override
    public final Object getValue() {
        // loads the key list before the flag is read
        List entries = ConfigKeys.entries;
        // The int cast keeps only the low 32 bits; 4294967297L becomes 1.
        return (int) ConfigRegistry.instance.flags().longValue();
    }
}
