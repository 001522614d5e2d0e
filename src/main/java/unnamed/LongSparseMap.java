/*
 * Sparse map from long keys to values, held in two parallel arrays sorted by key and searched by
 * binary search over the first size entries. A slot freed by deletion holds the shared DELETED
 * sentinel and is flagged by garbage; gc compacts these lazily, before size, valueAt or growth
 * needs exact positions. put appends cheaply when the key is above the current last key and
 * otherwise defers to insert. Both paths, and the constructor, round capacity to
 * allocation-friendly sizes.
 */
package unnamed;

public final class LongSparseMap<E> implements Cloneable {
    /**
     * Sentinel for a vacated slot, compared by identity in get, insert and gc.
     */
    public static final Object DELETED = new Object();
    public long[] keys;
    public Object[] values;
    public boolean garbage;
    /**
     * Count of occupied slots, including DELETED ones until gc runs.
     */
    public int size;

    @Override
    public final LongSparseMap<E> clone() {
        try {
            LongSparseMap<E> longSparseMap = (LongSparseMap) super.clone();
            // The arrays are cloned so the copy's writes don't reach this map's arrays; the stored
            // values themselves are shared.
            longSparseMap.keys = (long[]) this.keys.clone();
            longSparseMap.values = (Object[]) this.values.clone();
            return longSparseMap;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final void clear() {
        int i = this.size;
        Object[] objArr = this.values;
        // Only the first size values are nulled so they can be collected; keys stay, since size 0
        // hides them.
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    public final Object get(long j, Long l) {
        // A non-negative result is a hit; a negative one is the complement of the insertion point,
        // as insert decodes it.
        int e = ContainerHelpers.binarySearch(j, this.keys, this.size);
        if (e >= 0) {
            Object obj = this.values[e];
            // A hit on a DELETED slot counts as absent and returns the fallback l.
            return obj != DELETED ? obj : l;
        }
        return l;
    }

    public final void put(long j, Long l) {
        int i = this.size;
        // A key at or below the last key needs a sorted position, so insert places it; a larger
        // key is appended.
        if (i != 0 && j <= this.keys[i - 1]) {
            insert(j, (E) l);
            return;
        }
        if (this.garbage && this.size >= this.keys.length) {
            gc();
        }
        int i2 = this.size;
        if (i2 >= this.keys.length) {
            // round the needed byte size up to the next allocation-friendly size
            int bytes = (i2 + 1) * 8;
            for (int shift = 4; shift < 32; shift++) {
                int ideal = (1 << shift) - 12;
                if (bytes <= ideal) {
                    bytes = ideal;
                    break;
                }
            }
            int d = bytes / 8;
            long[] jArr = new long[d];
            Object[] objArr = new Object[d];
            long[] jArr2 = this.keys;
            System.arraycopy(jArr2, 0, jArr, 0, jArr2.length);
            Object[] objArr2 = this.values;
            System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
            this.keys = jArr;
            this.values = objArr;
        }
        this.keys[i2] = j;
        this.values[i2] = l;
        this.size = i2 + 1;
    }

    public final void insert(long j, E e) {
        int e2 = ContainerHelpers.binarySearch(j, this.keys, this.size);
        if (e2 >= 0) {
            this.values[e2] = e;
            return;
        }
        // The complement recovers the insertion point; for example, -3 becomes 2.
        int i2 = e2 ^ -1;
        // A DELETED slot at the insertion point is reused in place, which keeps keys sorted
        // without shifting.
        if (i2 < this.size && this.values[i2] == DELETED) {
            this.keys[i2] = j;
            this.values[i2] = e;
            return;
        }
        if (this.garbage && this.size >= this.keys.length) {
            gc();
            // gc moved entries, so the insertion point is searched again.
            i2 = ContainerHelpers.binarySearch(j, this.keys, this.size) ^ -1;
        }
        if (this.size >= this.keys.length) {
            // round the needed byte size up to the next allocation-friendly size
            int bytes = (this.size + 1) * 8;
            for (int shift = 4; shift < 32; shift++) {
                int ideal = (1 << shift) - 12;
                if (bytes <= ideal) {
                    bytes = ideal;
                    break;
                }
            }
            int d = bytes / 8;
            long[] jArr = new long[d];
            Object[] objArr = new Object[d];
            long[] jArr2 = this.keys;
            System.arraycopy(jArr2, 0, jArr, 0, jArr2.length);
            Object[] objArr2 = this.values;
            System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
            this.keys = jArr;
            this.values = objArr;
        }
        int i3 = this.size;
        // Entries from i2 onward move one slot right to open a gap; this is skipped when inserting
        // at the end.
        if (i3 - i2 != 0) {
            long[] jArr3 = this.keys;
            System.arraycopy(jArr3, i2, jArr3, i2 + 1, i3 - i2);
            Object[] objArr3 = this.values;
            System.arraycopy(objArr3, i2, objArr3, i2 + 1, this.size - i2);
        }
        this.keys[i2] = j;
        this.values[i2] = e;
        this.size++;
    }

    /**
     * Two-index compaction: i3 scans and i2 is the next write slot. Live entries slide left in
     * order, so keys stay sorted, and each vacated value slot is nulled.
     */
    public final void gc() {
        int i = this.size;
        long[] jArr = this.keys;
        Object[] objArr = this.values;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[i3];
            if (obj != DELETED) {
                if (i3 != i2) {
                    jArr[i2] = jArr[i3];
                    objArr[i2] = obj;
                    objArr[i3] = null;
                }
                i2++;
            }
        }
        this.garbage = false;
        this.size = i2;
    }

    public final int size() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    /**
     * i is a position in key order after compaction, not a key.
     */
    public final E valueAt(int i) {
        if (this.garbage) {
            gc();
        }
        return (E) this.values[i];
    }

    @Override
    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            if (this.garbage) {
                gc();
            }
            sb.append(this.keys[i]);
            sb.append('=');
            E valueAt = valueAt(i);
            // A map stored as its own value prints a placeholder instead of recursing endlessly.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public LongSparseMap(int i) {
        this.garbage = false;
        // Capacity 0 shares the empty arrays from ContainerHelpers, and the first put grows them.
        if (i != 0) {
            // round the needed byte size up to the next allocation-friendly size
            int bytes = i * 8;
            for (int shift = 4; shift < 32; shift++) {
                int ideal = (1 << shift) - 12;
                if (bytes <= ideal) {
                    bytes = ideal;
                    break;
                }
            }
            int d = bytes / 8;
            this.keys = new long[d];
            this.values = new Object[d];
            return;
        }
        this.keys = ContainerHelpers.EMPTY_LONGS;
        this.values = ContainerHelpers.EMPTY_OBJECTS;
    }

    public LongSparseMap() {
        // The request for 10 becomes 14 slots after rounding (80 bytes rounded up to 116).
        this(10);
    }
}
