/*
 * Adapts an ArrayBackedList to the MapCollectionHelper contract so it can be viewed as a
 * collection, treating each element as both its own key and its own value.
 */
package unnamed;

import java.util.Map;

/** View an ArrayBackedList like a Map */
public final class ArrayBackedMapView extends MapCollectionHelper<Object, Object> {
    public final ArrayBackedList list;

    public ArrayBackedMapView(ArrayBackedList list) {
        this.list = list;
    }

    @Override
    public final void clearEntries() {
        this.list.clear();
    }

    @Override
    public final Object getEntry(int i, int offset) {
        // The offset is ignored, so the key and the value at position i are the same array
        // element.
        return this.list.array[i];
    }

    @Override
    public final Map<Object, Object> getMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final int getSize() {
        return this.list.itemCount;
    }

    @Override
    public final int indexOfKey(Object obj) {
        return this.list.indexOf(obj);
    }

    @Override
    public final int indexOfValue(Object obj) {
        return this.list.indexOf(obj);
    }

    @Override
    public final void putEntry(Object obj, Object value) {
        // Only the key is stored; the value argument is dropped, which fits the key-equals-value
        // model.
        this.list.add(obj);
    }

    @Override
    public final void removeEntryAt(int i) {
        this.list.removeAt(i);
    }

    @Override
    public final Object setEntryValue(int i, Object obj) {
        throw new UnsupportedOperationException("not a map");
    }
}
