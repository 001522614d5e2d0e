package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, for each object put on a map, the collection it belongs to; subclasses dispatch the map's
 * callbacks to that collection.
 */
public class MapObjectRegistry<T, U> {
    protected final MarkerMap map;
    protected final Map<T, U> collectionsByObject = new HashMap<>();

    public MapObjectRegistry(MarkerMap map) {
        this.map = map;
    }

    /** A group of the map's objects that share listeners. */
    public class ObjectCollection {
    }
}
