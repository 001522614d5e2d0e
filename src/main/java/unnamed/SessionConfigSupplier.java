/*
 * Supplies the config of the value obtained from ConfigRegistry.INSTANCE, looked up again on every
 * get call.
 */
package unnamed;

import java.util.List;

public final class SessionConfigSupplier implements ValueSupplier {

    public static final SessionConfigSupplier INSTANCE = new SessionConfigSupplier();

    @Override
    public final Object get() {
        List keys = ConfigKeys.keys;
        return ConfigRegistry.INSTANCE.get().config();
    }
}
