/*
 * Singleton supplier whose zza returns value() of the object that ProviderSupplier.INSTANCE.zza()
 * yields, looked up on every call.
 */
package unnamed;

import java.util.List;

public final class ConfigValueSupplier implements ValueSupplier {
    public static final ConfigValueSupplier INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object zza() {
        List list = ConfigKeys.KEYS;
        return ProviderSupplier.INSTANCE.zza().value();
    }
}
