/*
 * Singleton supplier that answers whether the tracker obtained from the component's provider is
 * active, querying it on each call.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier2 implements ValueSupplier {
    public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();

    @Override
    public final Object get() {
        List configKeys = ConfigKeys.KEYS;
        return ((Tracker) AppComponents.component.trackerProvider.get()).isActive();
    }
}
