/*
 * Gson adapter factory that serves one fixed adapter for exactly one type token.
 */
package unnamed;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory2 {

    public final TypeToken type;
    public final TypeAdapterBase adapter;

    public ExactTypeAdapterFactory(TypeToken type, TypeAdapterBase adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapterBase<T> create(Gson gson, TypeToken<T> wrapped) {
        TypeToken type1 = this.type;
        // Requires an exact token match, so subtypes and other parameterisations get null.
        return wrapped.equals(type1) ? this.adapter : null;
    }
}
