/*
 * Allocator whose j always fails, naming the requested class in the exception.
 */
package unnamed;

public final class UnsupportedAllocator extends wp {
  @Override
  public final <T> T j(Class<T> clazz) {
    throw new UnsupportedOperationException("Cannot allocate " + clazz);
  }
}
