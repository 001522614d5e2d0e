/*
 * Immutable set holding exactly one non-null element; size, membership, hashing, copying and
 * iteration are all answered directly from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet<E> extends SetSource<E> {
    public final transient E element;

    public SingletonImmutableSet(E element) {
        // throws NullPointerException for a null element
        element.getClass();
        this.element = element;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean contains(Object target) {
        // Relies on equals of the stored element, so a null target gives false rather than an
        // exception.
        return this.element.equals(target);
    }

    @Override
    public final Iterator iterator() {
        return this.singletonIterator();
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return ImmutableList.of(this.element);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        // The caller must leave room at offset; returns the next free index, so offset 4 gives 5.
        dst[offset] = this.element;
        return offset + 1;
    }

    @Override
    public final String toString() {
        String elementToString = this.element.toString();
        // Capacity is the element's text length plus the two brackets; element a gives [a].
        return (new StringBuilder(2 + String.valueOf(elementToString).length())).append('[').append(elementToString).append(']').toString();
    }

    @Override
    public final int hashCode() {
        // Matches the Set contract, where a set's hash is the sum of its elements' hashes.
        return this.element.hashCode();
    }

    @Override
    public final UnmodifiableIterator<E> singletonIterator() {
        return new SingleElementIterator(this.element);
    }
}
