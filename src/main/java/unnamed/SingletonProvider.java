/*
 * Process-wide provider of one FlagSet. The shared INSTANCE builds a single FlagSetImpl, wraps it
 * in an InstanceProvider and memoizes that provider, and get returns the memoized value cast to
 * FlagSet.
 */
package unnamed;

public final class SingletonProvider implements ProviderInterface {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final ProviderInterface provider;

    public SingletonProvider() {
        FlagSetImpl flags = new FlagSetImpl();
        InstanceProvider instanceProvider = new InstanceProvider(flags);
        // Wraps the single flag set instance in a memoizing provider
        provider = ProviderUtils.memoize(instanceProvider);
    }

    @Override
    public final Object get() {
        return (FlagSet) provider.get();
    }
}
