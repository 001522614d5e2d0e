/*
 * Singleton supplier whose zza returns the zza value of the ConfigFlags produced by
 * ServiceSupplier.INSTANCE's delegate.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier3 implements ValueSupplier {
    public static final ConfigSupplier3 INSTANCE = new ConfigSupplier3();

    @Override
    public final Object zza() {
        List list = ConfigKeys.KEYS;
        return ((ConfigFlags) ServiceSupplier.INSTANCE.delegate.zza()).zza();
    }
}
