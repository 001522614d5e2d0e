/*
 * Supplies an adapter only when the requested raw type is exactly Object, building a new
 * ObjectAdapter with the mapper and stored number strategy; every other type gets null.
 */
package unnamed;

public final class ObjectAdapterFactory
implements TypeAdapterFactory2 {
    public final NumberStrategy numberStrategy;

    public ObjectAdapterFactory(NumberPolicy numberPolicy) {
        this.numberStrategy = numberPolicy;
    }

    @Override
    public final <T> TypeAdapterBase<T> create(JsonMapper mapper, TypeDescriptor<T> typeDescriptor) {
        if (typeDescriptor.rawType == Object.class) {
            return (TypeAdapterBase<T>)new ObjectAdapter(mapper, this.numberStrategy);
        }
        return null;
    }
}
