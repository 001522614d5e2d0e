/*
 * Shared supplier that hands out one ServiceFlagsImpl, created at construction, wrapped in a
 * ConstantSupplier and memoized through SupplierUtils.
 */
package unnamed;

public final class ServiceSupplier implements InstanceSupplier {
    public final InstanceSupplier delegate;
    public static final ServiceSupplier INSTANCE =
            new ServiceSupplier();

    public ServiceSupplier() {
        ServiceFlagsImpl provider = new ServiceFlagsImpl();
        ConstantSupplier serviceProvider = new ConstantSupplier(provider);
        delegate = SupplierUtils.memoize(serviceProvider);
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the delegate returns something other than
        // ServiceFlags.
        return (ServiceFlags) delegate.get();
    }
}
