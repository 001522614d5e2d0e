/*
 * Defines pluggable equality: subclasses supply a test and a matching hash. Two singletons are
 * provided, one using equals and hashCode and one using object identity.
 */
package unnamed;

import java.io.Serializable;

public abstract class Equivalence<T> {

  public abstract boolean isEquivalent(T obj, T obj2);

  public abstract int hash(T obj);

  /**
   * The same reference, both null included, gives true, and a single null gives false. So
   * isEquivalent only ever receives two non-null objects from here.
   */
  public final boolean equivalent(T obj, T obj2) {
    if (obj == obj2) {
      return true;
    }
    return (obj == null || obj2 == null) ? false : isEquivalent(obj, obj2);
  }

  public static final class DefaultEquivalence extends Equivalence<Object> implements Serializable {

    public static final DefaultEquivalence INSTANCE = new DefaultEquivalence();

    @Override
    public final boolean isEquivalent(Object obj, Object obj2) {
      return obj.equals(obj2);
    }

    @Override
    public final int hash(Object obj) {
      return obj.hashCode();
    }
  }

  public static final class IdentityEquivalence extends Equivalence<Object> implements Serializable {

    public static final IdentityEquivalence INSTANCE = new IdentityEquivalence();

    /**
     * Always false, so through equivalent only the very same reference counts as equal, consistent
     * with the identity hash.
     */
    @Override
    public final boolean isEquivalent(Object a, Object b) {
      return false;
    }

    @Override
    public final int hash(Object obj) {
      return System.identityHashCode(obj);
    }
  }
}
