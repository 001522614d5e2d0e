/*
 * A shared INSTANCE whose get() returns the value of a ProviderUtils.memoize supplier over a
 * ClickIdentifierFlag, cast to Enablable.
 */
package unnamed;

public final class CachedSupplier2 implements ProviderInterface {
  public static final CachedSupplier2 INSTANCE = new CachedSupplier2();
  public final ProviderInterface supplier;

  public CachedSupplier2() {
    supplier = ProviderUtils.memoize(new InstanceProvider(new ClickIdentifierFlag()));
  }

  @Override
  public final Object get() {
    return (Enablable) supplier.get();
  }
}
