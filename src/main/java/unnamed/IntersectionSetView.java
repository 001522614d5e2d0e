/*
 * A live intersection view over two sets: membership, emptiness and size are computed from both
 * sets on every call, and only references to them are kept.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class IntersectionSetView extends SetOperations.ComputedSet<Object> {
    public final Set left;
    public final Set right;

    public IntersectionSetView(SetSource leftSet, SetSource rightSet) {
        this.left = leftSet;
        this.right = rightSet;
    }

    @Override
    public boolean contains(Object o) {
        return left.contains(o) && right.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return left.containsAll(collection) && right.containsAll(collection);
    }

    @Override
    public boolean isEmpty() {
        // The intersection is empty exactly when the two sets share no element.
        return Collections.disjoint(right, left);
    }

    @Override
    public Iterator iterator() {
        return new SetIterator(this);
    }

    @Override
    public int size() {
        // Walks left and counts the elements also in right, so left {1,2,3} and right {2,3,4} give
        // 2; each call does one lookup per element of left.
        int count = 0;
        for (Object item : left) {
            if (right.contains(item)) {
                count++;
            }
        }
        return count;
    }

}
