/*
 * Exposes one shared supplier whose getType asks a delegate, built once from a ValidatorFactory
 * wrapped by DrawableResources.wrap, and casts the result to Validatable3.
 */
package unnamed;

public final class SingletonSupplier implements ProviderInterface {

    public SingletonSupplier() {
        ValidatorFactory factory = new ValidatorFactory();
        ValidatorProvider provider = new ValidatorProvider(factory);
        delegate = DrawableResources.wrap(provider);
    }

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public final ProviderInterface delegate;

    @Override
    public final Object getType() {
        return (Validatable3)delegate.getType();
    }
}
