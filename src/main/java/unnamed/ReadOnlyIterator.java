package unnamed;

import java.util.Iterator;

/** Skeletal implementation of {@link Iterator} for immutable iterators. */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
  /**
   * @throws UnsupportedOperationException always
   */
  @Override
  @Deprecated
  public final void remove() {
    // Always thrown, and the method is final, so no subclass can support removal.
    throw new UnsupportedOperationException();
  }
}
