/*
 * Supplies the session from the SessionHolder returned by SessionRegistry's provider, fetched
 * again on each get call.
 */
package unnamed;

import java.util.List;

public final class SessionSupplier implements ValueSupplier {
    public static final SessionSupplier INSTANCE = new SessionSupplier();

    @Override
    public final Object get() {
        List keys = ConfigKeys.keys;
        return ((SessionHolder) SessionRegistry.INSTANCE.provider.get()).session();
    }
}
