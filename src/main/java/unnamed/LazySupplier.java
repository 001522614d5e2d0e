/*
 * Serves one shared Flags value from a FlagsImpl wrapped by DrawableResources.memoize; get casts
 * the delegate's result to Flags.
 */
package unnamed;

public final class LazySupplier implements ValueSupplier {
    public static final LazySupplier INSTANCE = new LazySupplier();
    public final ValueSupplier delegate = DrawableResources.memoize(new InstanceSupplier(new FlagsImpl()));

    @Override // unnamed.ValueSupplier
    public final Object get() {
        return (Flags) this.delegate.get();
    }
}
