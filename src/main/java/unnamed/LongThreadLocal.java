/*
 * Gives every thread its own value, starting at boxed Long zero.
 */
package unnamed;

public final class LongThreadLocal extends ThreadLocal {

  @Override
  public final Object initialValue() {
    return Long.valueOf(0L);
  }
}
