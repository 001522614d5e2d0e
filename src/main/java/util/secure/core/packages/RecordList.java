package util.secure.core.packages;

import java.util.List;

/**
 * The read-only list of a package record.
 */
public final class RecordList<T> {
    private final List<T> items;

    public RecordList(List<T> items) {
        this.items = items;
    }

    public T get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }
}
