/*
 * A hash map that keeps its entries in two parallel arrays instead of a table of buckets. hashes
 * holds each key's hash code at the entry index, and keyValues holds the key at 2i and the value
 * at 2i+1. Lookups binary-search hashes and then scan neighbouring entries with the same hash.
 * Inserts and removals shift the tails of both arrays to keep this order. Retired arrays of
 * capacity 4 or 8 are kept in static pools shared by all instances and guarded by the class lock.
 * Most mutators compare size before and after their work and throw ConcurrentModificationException
 * if another caller changed it.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class ArrayMap<K, V> {

    /**
     * Hash code of the key at each entry index, kept in search order by inserting at the position
     * the binary search reports; its length is the current capacity.
     */
    public int[] hashes;
    /**
     * Interleaved keys and values, always twice the length of hashes, so entry i uses slots 2i and
     * 2i+1.
     */
    public Object[] keyValues;
    /**
     * Number of entries in use; only indices below size are meaningful in either array.
     */
    public int size;

    /**
     * Starts on the shared empty arrays, so nothing is allocated until the first put, which grows
     * the capacity to 4.
     */
    public ArrayMap() {
        hashes = ContainerHelpers.EMPTY_INTS;
        keyValues = ContainerHelpers.EMPTY_OBJECTS;
        size = 0;
    }

    /**
     * A capacity of 0 keeps the shared empty arrays; any other capacity goes through
     * allocateArrays and may reuse a pooled pair.
     */
    public ArrayMap(int initialCapacity) {
        if (initialCapacity == 0) {
            hashes = ContainerHelpers.EMPTY_INTS;
            keyValues = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            allocateArrays(initialCapacity);
        }
        size = 0;
    }

    /**
     * Replaces both arrays with ones of the given capacity, popping a cached pair from the pool
     * for capacities 4 and 8 when one is available. It neither copies entries nor changes size, so
     * callers must keep the old arrays and copy from them.
     */
    private void allocateArrays(int size) {
        if (size == (8)) {
            synchronized (ArrayMap.class) {
                if (pool8 != null) {
                    final Object[] array = pool8;
                    keyValues = array;
                    // A pooled keyValues array stores the next pooled array in slot 0 and its own
                    // hashes array in slot 1; both are nulled so the new map starts with empty
                    // first slots.
                    pool8 = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[1] = null;
                    array[0] = null;
                    pool8Size--;
                    return;
                }
            }
        } else if (size == (4)) {
            synchronized (ArrayMap.class) {
                if (pool4 != null) {
                    final Object[] array = pool4;
                    keyValues = array;
                    pool4 = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[1] = null;
                    array[0] = null;
                    pool4Size--;
                    return;
                }
            }
        }

        // For example, a capacity of 6 gives a hashes array of length 6 and a keyValues array of
        // length 12.
        hashes = new int[size];
        keyValues = new Object[size << 1];
    }

    /**
     * Pushes a retired pair onto the matching pool when hashes has length 4 or 8 and that pool
     * holds fewer than 10 arrays; any other pair is left to the garbage collector. size is the
     * number of entries that were in use and bounds how many slots are cleared.
     */
    public static void recycle(int[] hashes, Object[] array, int size) {
        if (hashes.length == (8)) {
            synchronized (ArrayMap.class) {
                if (pool8Size < (10)) {
                    array[0] = pool8;
                    array[1] = hashes;
                    // With size 3 this clears slots 5 down to 2; slots 0 and 1 were just
                    // overwritten with the pool link and the hashes array.
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    pool8 = array;
                    pool8Size++;
                }
            }
        } else if (hashes.length == (4)) {
            synchronized (ArrayMap.class) {
                if (pool4Size < (10)) {
                    array[0] = pool4;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    pool4 = array;
                    pool4Size++;
                }
            }
        }
    }

    /**
     * Grows only when the capacity is below minimumCapacity, copying the osize live entries into
     * the new arrays and then offering the old pair to the pool.
     */
    public final void ensureCapacity(int minimumCapacity) {
        final int osize = size;
        final int[] ohashes = hashes;
        if (ohashes.length < minimumCapacity) {
            final Object[] oarray = keyValues;
            allocateArrays(minimumCapacity);
            if (size > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, osize);
                System.arraycopy(oarray, 0, keyValues, 0, osize << 1);
            }
            recycle(ohashes, oarray, osize);
        }
        // A size that changed while the arrays were swapped means another caller modified the map.
        if (size != osize) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Swaps in the empty arrays before recycling, so once the old arrays enter the pool this map
     * no longer refers to them.
     */
    public final void clear() {
        if (size > 0) {
            final int[] ohashes = hashes;
            final Object[] oarray = keyValues;
            final int osize = size;
            hashes = ContainerHelpers.EMPTY_INTS;
            keyValues = ContainerHelpers.EMPTY_OBJECTS;
            size = 0;
            recycle(ohashes, oarray, osize);
        }
        if (size > 0) {
            // Entries were added while clearing.
            throw new ConcurrentModificationException();
        }
    }

    /**
     * key must be non-null, because equals is called on it; null keys go through indexOfNull.
     * Equal hashes sit side by side, so after the search lands on any entry with this hash, the
     * method checks it and then scans forward and backward. It returns the entry index, the
     * negative search result when the hash is absent, or ~end, which places a new colliding key
     * after the run of equal hashes. For hashes [3,5,5,9] and a new key with hash 5 found at 1,
     * end stops at 3 and the result is ~3 = -4.
     */
    public final int indexOfKey(int hash, Object key) {
        final int n = size;
        if (n == 0) {
            return -1;
        }
        int index;
        try {
            index = ContainerHelpers.binarySearch(n, hash, hashes);
        } catch (final ArrayIndexOutOfBoundsException e) {
            // The arrays changed while being searched.
            throw new ConcurrentModificationException();
        }

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (key.equals(keyValues[index << 1])) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < n && hashes[end] == hash; end++) {
            if (key.equals(keyValues[end << 1])) {
                return end;
            }
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (key.equals(keyValues[i << 1])) {
                return i;
            }
        }

        // Key not found -- return the complement of the insertion point
        // after the end of the hash chain.
        return ~end;
    }

    /**
     * Equal when the sizes match and each of this map's keys maps to an equal value in the other
     * map. A null value also requires the other map to contain the key. Exceptions thrown by the
     * other map's lookups count as not equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ArrayMap) {
            ArrayMap<?, ?> map = (ArrayMap<?, ?>) object;
            if (size() != map.size()) {
                return false;
            }

            try {
                for (int i = 0; i < size; i++) {
                    K key = keyAt(i);
                    V mine = valueAt(i);
                    Object theirs = map.getOrDefault(key, null);
                    if (mine == null) {
                        if (theirs != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
            return true;
        } else if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;
            if (size() != map.size()) {
                return false;
            }

            try {
                for (int i = 0; i < size; i++) {
                    K key = keyAt(i);
                    V mine = valueAt(i);
                    Object theirs = map.get(key);
                    if (mine == null) {
                        if (theirs != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Same search as indexOfKey, with the null key stored under hash 0, so it shares a run with
     * any key whose hashCode is 0 and is told apart by the null check.
     */
    public final int indexOfNull() {
        final int n = size;
        if (n == 0) {
            return -1;
        }
        int index;
        try {
            index = ContainerHelpers.binarySearch(n, 0, hashes);
        } catch (final ArrayIndexOutOfBoundsException e) {
            // The arrays changed while being searched.
            throw new ConcurrentModificationException();
        }

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (null == keyValues[index << 1]) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < n && hashes[end] == 0; end++) {
            if (null == keyValues[end << 1]) {
                return end;
            }
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (null == keyValues[i << 1]) {
                return i;
            }
        }

        // Key not found -- return the complement of the insertion point
        // after the end of the hash chain.
        return ~end;
    }

    /**
     * Linear scan over the odd value slots, returning the first matching entry index: slot 5 gives
     * entry 5 >> 1 = 2; -1 when nothing matches.
     */
    public final int indexOfValue(Object value) {
        final int N = size * 2;
        final Object[] array = keyValues;
        if (value == null) {
            for (int i = 1; i < N; i += 2) {
                if (array[i] == null) {
                    return i >> 1;
                }
            }
        } else {
            for (int i = 1; i < N; i += 2) {
                if (value.equals(array[i])) {
                    return i >> 1;
                }
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    public final V getOrDefault(Object key, V defaultValue) {
        final int i = indexOf(key);
        return (i >= 0 ? (V) keyValues[(i << 1) + 1] : defaultValue);
    }

    @Override
    public final int hashCode() {
        final int[] hashes = this.hashes;
        final Object[] array = this.keyValues;
        int result = 0;
        for (int i = 0, v = 1, s = size; i < s; i++, v += 2) {
            Object value = array[v];
            result += hashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    public final boolean isEmpty() {
        return size <= 0;
    }

    @SuppressWarnings("unchecked")
    public final V removeAt(int index) {
        final Object[] array = keyValues;
        final int oldIndex = index << 1;
        final V old = (V) array[oldIndex + 1];
        final int osize = size;
        final int nsize;
        if (osize <= 1) {
            // Now empty.
            recycle(hashes, array, osize);
            hashes = ContainerHelpers.EMPTY_INTS;
            keyValues = ContainerHelpers.EMPTY_OBJECTS;
            nsize = 0;
        } else {
            nsize = osize - 1;
            final int[] ohashes = hashes;
            if (ohashes.length > (8) && osize < ohashes.length / 3) {
                // With capacity 30 and osize 9 the condition holds (9 < 10), and the new capacity
                // is 9 + 4 = 13; an osize of 8 or less gets capacity 8.
                int n = osize > (8) ? osize + (osize >> 1) : (8);
                allocateArrays(n);
                if (osize != size) {
                    throw new ConcurrentModificationException();
                }

                // Copies the entries before the removed one unchanged, then the entries after it
                // moved down by one, which skips the removed entry.
                if (index > 0) {
                    System.arraycopy(ohashes, 0, hashes, 0, index);
                    System.arraycopy(array, 0, keyValues, 0, oldIndex);
                }
                if (index < nsize) {
                    System.arraycopy(ohashes, index + 1, hashes, index, nsize - index);
                    System.arraycopy(array, (index + 1) << 1, keyValues, oldIndex, (nsize - index) << 1);
                }
            } else {
                if (index < nsize) {
                    System.arraycopy(hashes, index + 1, hashes, index, nsize - index);
                    System.arraycopy(array, (index + 1) << 1, array, oldIndex, (nsize - index) << 1);
                }
                // Nulls the now unused last pair so the map no longer holds the moved key and
                // value.
                keyValues[nsize << 1] = null;
                keyValues[(nsize << 1) + 1] = null;
            }
        }
        if (osize != size) {
            throw new ConcurrentModificationException();
        }
        size = nsize;
        return old;
    }

    @SuppressWarnings("unchecked")
    public final V put(K key, V value) {
        final int osize = size;
        final int hash;
        int index;
        if (key == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = key.hashCode();
            index = indexOfKey(hash, key);
        }
        if (index >= 0) {
            // Turns the entry index into the slot of its value.
            index = (index << 1) + 1;
            final V old = (V) keyValues[index];
            keyValues[index] = value;
            return old;
        }

        index = ~index;
        if (osize >= hashes.length) {
            // A full map grows from 0 to 4, from 4 to 8, and from 8 or more by half again: 8 gives
            // 12 and 12 gives 18.
            final int n = osize >= (8) ? (osize + (osize >> 1)) : (osize >= (4) ? (8) : (4));
            final int[] ohashes = hashes;
            final Object[] oarray = keyValues;
            allocateArrays(n);
            if (osize != size) {
                throw new ConcurrentModificationException();
            }
            if (hashes.length > 0) {
                // The old arrays are full here (osize equals their length), so copying their whole
                // length copies exactly the live entries.
                System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
                System.arraycopy(oarray, 0, keyValues, 0, oarray.length);
            }
            recycle(ohashes, oarray, osize);
        }

        if (index < osize) {
            // Opens a gap at index by moving the later entries up one place; with osize 4 and
            // index 1, entries 1 to 3 move to 2 to 4.
            System.arraycopy(hashes, index, hashes, index + 1, osize - index);
            System.arraycopy(keyValues, index << 1, keyValues, (index + 1) << 1, (size - index) << 1);
        }

        if (osize != size || index >= hashes.length) {
            throw new ConcurrentModificationException();
        }
        hashes[index] = hash;
        keyValues[index << 1] = key;
        keyValues[(index << 1) + 1] = value;
        size++;
        return null;
    }

    /**
     * An entry mapped to null counts as absent and is overwritten; otherwise the existing non-null
     * value is returned and the map is unchanged.
     */
    public final V putIfAbsent(K key, V value) {
        final V mapValue = getOrDefault(key, null);
        return mapValue == null ? put(key, value) : mapValue;
    }

    /**
     * Returns null both when the key is absent and when it was mapped to null.
     */
    public final V remove(Object key) {
        final int index = indexOf(key);
        if (index >= 0) {
            return removeAt(index);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public final V replace(K key, V value) {
        int index = indexOf(key);
        if (index >= 0) {
            index = (index << 1) + 1;
            final V old = (V) keyValues[index];
            keyValues[index] = value;
            return old;
        }
        return null;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(28 * size);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            K key = keyAt(i);
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            V value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Removes only when the stored value is the same object as value or equals it, so a null value
     * matches only a stored null.
     */
    public final boolean remove(Object key, Object value) {
        final int index = indexOf(key);

        if (index >= 0) {
            V mapValue = valueAt(index);
            if (value == mapValue || (value != null && value.equals(mapValue))) {
                removeAt(index);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same matching as remove(key, value), then overwrites only the value slot, leaving
     * the entry's position and hash unchanged.
     */
    public final boolean replace(K key, V oldValue, V newValue) {
        final int index = indexOf(key);

        if (index >= 0) {
            V mapValue = valueAt(index);
            if (mapValue == oldValue || (oldValue != null && oldValue.equals(mapValue))) {
                int i = (index << 1) + 1;
                keyValues[i] = newValue;
                return true;
            }
        }
        return false;
    }

    public final boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public final boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public final int indexOf(Object key) {
        return key == null ? indexOfNull() : indexOfKey(key.hashCode(), key);
    }

    public final V get(Object key) {
        return getOrDefault(key, null);
    }

    /**
     * index is not checked against size, so callers must stay below size.
     */
    @SuppressWarnings("unchecked")
    public final K keyAt(int index) {
        return (K) keyValues[index << 1];
    }

    @SuppressWarnings("unchecked")
    public final V valueAt(int index) {
        return (V) keyValues[(index << 1) + 1];
    }

    public final int size() {
        return size;
    }

    /**
     * Heads of the two pools: stacks of recycled keyValues arrays linked through slot 0, shared by
     * every instance and read and written only while holding the ArrayMap.class lock.
     */
    public static Object[] pool4;
    public static Object[] pool8;

    /**
     * Pool lengths, each capped at 10 by recycle.
     */
    public static int pool4Size;
    public static int pool8Size;
}
