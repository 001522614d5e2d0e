/*
 * Supplies one fixed events package-name string through a single shared instance.
 */
package unnamed;

public final class EventsPackageSupplier implements Provider2 {

    /**
     * Created only when INSTANCE is first read.
     */
    public static final class InstanceHolder {
        public static final EventsPackageSupplier INSTANCE = new EventsPackageSupplier();
    }

    @Override // unnamed.Provider2
    public final Object get() {
        return "com.google.android.datatransport.events";
    }
}
