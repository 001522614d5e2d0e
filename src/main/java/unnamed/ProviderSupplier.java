/*
 * Shared singleton whose settings come from a delegate built once per instance: DefaultSettings
 * wrapped in InstanceSupplier, then by DrawableResources.wrap.
 */
package unnamed;

public final class ProviderSupplier
        implements ProviderInterface {

    public static final ProviderSupplier INSTANCE = new ProviderSupplier();
    public final ProviderInterface delegate;

    {
        DefaultSettings delegate1 = new DefaultSettings();
        InstanceSupplier delegate2 = new InstanceSupplier(delegate1);
        delegate = DrawableResources.wrap(delegate2);
    }

    @Override
    public final ValueSource getSettings() {
        // The cast fails if the delegate returns anything but a ValueSource.
        return (ValueSource) delegate.getSettings();
    }
}
