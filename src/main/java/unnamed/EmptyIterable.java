/*
 * Iterable that gives every caller the same shared ErrorFactory.EMPTY_ITERATOR object.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return ErrorFactory.EMPTY_ITERATOR;
    }
}
