package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * A {@link Collection} whose contents will never change.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
  /**
   * This is an empty array with no type, which can be used only for measuring or copying the input
   * array. No values must ever be written into it!
   */
  public static final Object[] EMPTY_ARRAY = new Object[0];

  /** Returns an unmodifiable iterator across the elements in this collection. */
  public abstract ReadOnlyIterator<E> unmodifiableIterator();

  @Override
  public final Object[] toArray() {
    // For an empty collection this returns EMPTY_ARRAY itself, which is why that shared array must
    // stay unwritten.
    return toArray(EMPTY_ARRAY);
  }

  @Override
  public final <T> T[] toArray(T[] other) {
    // Throws NullPointerException on a null array before anything else runs.
    other.getClass();
    int size = size();
    if (other.length < size) {
      Object[] internal = internalArray();
      // A backing array is copied by slice directly, keeping the runtime type of the caller's
      // array.
      if (internal != null) {
        return Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(), (Class<? extends T[]>) other.getClass());
      }
      // Without a backing array, a new array of exactly size() with the same component type is
      // filled from the iterator.
      other = (T[]) Array.newInstance(other.getClass().getComponentType(), size);
    } else if (other.length > size) {
      // As the Collection.toArray contract requires, a null right after the last element marks the
      // end in a larger array.
      other[size] = null;
    }
    copyIntoArray(0, other);
    return other;
  }

  /**
   * Array-backed subclasses return their array here and override the start and end bounds; null
   * selects the iterator copy.
   */
  public Object[] internalArray() {
    return null;
  }

  /**
   * Only called when internalArray() returns non-null.
   */
  public int internalArrayStart() {
    throw new UnsupportedOperationException();
  }

  public int internalArrayEnd() {
    throw new UnsupportedOperationException();
  }

  /**
   * Copies each element of this collection into {@code src}, starting at the specified
   * position, and returns the position after the last one written.
   */
  public int copyIntoArray(int dst, Object[] src) {
    Iterator<E> it = unmodifiableIterator();
    while (it.hasNext()) {
      src[dst] = it.next();
      dst++;
    }
    return dst;
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated
  public final boolean addAll(Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated
  public final boolean removeAll(Collection<?> oldElements) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated
  public final boolean retainAll(Collection<?> elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public abstract boolean contains(Object object);

  @Override
  public Iterator<E> iterator() {
    return unmodifiableIterator();
  }

  /** Returns an {@code ImmutableList} containing the same elements, in the same order, as this
   * collection.
   */
  public ImmutableList<E> asList() {
    ArrayImmutableList list;
    // Empty collections share the EMPTY list instead of copying.
    if (isEmpty()) {
      list = ArrayImmutableList.EMPTY;
    } else {
      Object[] elements = toArray();
      list = ImmutableList.asImmutableList(elements.length, elements);
    }
    return list;
  }

  public abstract boolean isPartialView();

  public abstract static class Builder<E> {
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
      // A negative minimum means size + 1 overflowed.
      if (minCapacity < 0) {
        throw new AssertionError("cannot store more than MAX_VALUE elements");
      }
      // careful of overflow!
      int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
      if (newCapacity < minCapacity) {
        newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
      }
      // An overflow to a negative value is clamped to MAX_VALUE.
      return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
  }

  public abstract static class ArrayBuilder<E> extends Builder<E> {
    public boolean forceCopy;
    public Object[] contents;
    public int size;

    public ArrayBuilder() {
      SharedUtils.checkNonNegative(4, "initialCapacity");
      this.contents = new Object[4];
      this.size = 0;
    }

    public final void addElement(Object o) {
      // A null element throws NullPointerException.
      o.getClass();
      ensureCapacity(size + 1);
      contents[size++] = o;
    }

    /**
     * Expand the absolute capacity of the builder so it can accept at least the specified number of
     * elements without being resized.
     */
    public final void ensureCapacity(int min) {
      // forceCopy marks contents as shared, so the next write clones it first. Growing copies
      // anyway, so it clears the flag too.
      if (contents.length < min) {
        this.contents = Arrays.copyOf(contents, expandedCapacity(contents.length, min));
        forceCopy = false;
      } else if (forceCopy) {
        this.contents = (Object[]) this.contents.clone();
        forceCopy = false;
      }
    }
  }
}
