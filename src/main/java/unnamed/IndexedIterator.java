/*
 * Walks an IndexedList by position from index 0 and rechecks the size on every call, so it sees
 * the list's current length. Past the end, next throws NoSuchElementException naming the index.
 * remove keeps Iterator's default and throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    public int index;
    public final IndexedList list;

    public IndexedIterator(IndexedList indexedList) {
        this.list = indexedList;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final Object next() {
        if (this.index < this.list.size()) {
            IndexedList indexedList = this.list;
            int i = this.index;
            this.index = i + 1;
            return indexedList.get(i);
        }
        int i2 = this.index;
        StringBuilder sb = new StringBuilder();
        sb.append("Out of bounds index: ");
        sb.append(i2);
        throw new NoSuchElementException(sb.toString());
    }
}
