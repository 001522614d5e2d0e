/*
 * Singleton provider whose get delegates to a wrapped provider built once, at construction, around
 * a new DeepLinkFlags; the result is cast to BooleanFlagSource, so any other type throws
 * ClassCastException.
 */
package unnamed;

public final class ProviderHolder2 implements ProviderInterface {
    public static final ProviderHolder2 INSTANCE = new ProviderHolder2();
    public final ProviderInterface provider;

    public ProviderHolder2() {
        DeepLinkFlags deepLinkFlags = new DeepLinkFlags();
        this.provider = DrawableResources.wrap(new ProviderAdapter(deepLinkFlags));
    }

    @Override
    public final Object get() {
        return (BooleanFlagSource) this.provider.get();
    }
}
