/*
 * Gives out the FeatureFlagsImpl created with the shared instance, held in a memoizing wrapper
 * around a constant supplier; get casts it to FeatureFlags.
 */
package unnamed;

public final class LazyConfigHolder implements ValueSupplier {

    public static final LazyConfigHolder instance = new LazyConfigHolder();

    public final ValueSupplier supplier = SupplierUtils.memoize(new ConstantSupplier(new FeatureFlagsImpl()));

    public LazyConfigHolder() {
    }

    @Override
    public final Object get() {
       return (FeatureFlags) this.supplier.get();
    }
 }
