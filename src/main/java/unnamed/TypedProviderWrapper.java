/*
 * Provider that returns the wrapped provider's value cast to TypedValue, so a value of any other
 * type throws ClassCastException.
 */
package unnamed;

public final class TypedProviderWrapper extends ProviderBase implements Provider {
    public final Provider provider;

    @Override
    public final Object get() {
        return (TypedValue) this.provider.get();
    }

    public TypedProviderWrapper(ProviderFunction provider) {
        super(0);
        this.provider = provider;
    }
}
