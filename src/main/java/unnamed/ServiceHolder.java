/*
 * A singleton supplier of a ServiceFlagSet, built from measurement global params and wrapped by
 * Memoizer.memoize. callService fetches that set and calls initialize on it.
 */
package unnamed;

public final class ServiceHolder implements ValueSupplier {
    public static final ServiceHolder INSTANCE = new ServiceHolder();
    public final ValueSupplier provider = Memoizer.memoize(new GlobalParamsProvider(new MeasurementGlobalParams()));

    public ServiceHolder() {
    }

    public static void callService() {
        ((ServiceFlagSet) INSTANCE.get()).initialize();
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if the supplied value is not a ServiceFlagSet.
        return (ServiceFlagSet) this.provider.get();
    }
}
