/*
 * Caps the map at config.maxSize entries, evicting the least recently used entry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap<Object, Object> {
    public final MemoryCache.Config config;

    public LruMap(MemoryCache.Config config, int initialCapacity) {
        super(initialCapacity, 0.75f, true);
        this.config = config;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // This check runs after each insertion; with maxSize 2, a third key removes the entry read
        // or written longest ago.
        return this.size() > this.config.maxSize;
    }
}
