/*
 * Shared singleton with two roles: create returns a new empty ConcurrentSkipListMap on each call,
 * and get returns the current flag value from the config registry.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ConcurrentMapFactory implements ObjectFactory, ValueSupplier {
    public static final ConcurrentMapFactory INSTANCE = new ConcurrentMapFactory();

    @Override
    public Object get() {
        List list = FlagList.ENTRIES;
        return ConfigRegistry.INSTANCE.get().getFlagValue();
    }

    @Override
    public Object create() {
        return new ConcurrentSkipListMap<>();
    }
}
