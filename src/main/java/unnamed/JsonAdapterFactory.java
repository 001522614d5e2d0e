/*
 * Builds a JSON type adapter for types that carry the JsonAdapterSpec annotation; create returns
 * null for any type without it. createAdapter instantiates the annotation's class through the
 * ConstructorProvider and turns that instance into an adapter according to what it implements.
 * When the annotation asks for null safety, the result is then wrapped in NullSafeJsonAdapter.
 */
package unnamed;

public final class JsonAdapterFactory implements TypeAdapterFactory2 {

    public final ConstructorProvider constructorConstructor;

    public JsonAdapterFactory(ConstructorProvider constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    public final <T> JsonTypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        JsonAdapterSpec annotation = typeToken.rawType.getAnnotation(JsonAdapterSpec.class);
        if (annotation == null) {
            return null;
        }
        return createAdapter(constructorConstructor, gson, typeToken, annotation);
    }

    public static JsonTypeAdapter createAdapter(
            ConstructorProvider constructorConstructor,
            Gson gson,
            TypeToken typeToken,
            JsonAdapterSpec annotation
    ) {
        Class value = annotation.value();
        Object serializerAdapter = constructorConstructor.get(new TypeToken(value)).construct();
        JsonTypeAdapter adapter;
        // The order of checks decides the kind: an instance that is both an adapter and a factory
        // is used directly as an adapter.
        if (serializerAdapter instanceof JsonTypeAdapter) {
            adapter = (JsonTypeAdapter) serializerAdapter;
        } else if (serializerAdapter instanceof TypeAdapterFactory2) {
            adapter = ((TypeAdapterFactory2) serializerAdapter).create(gson, typeToken);
        } else {
            boolean isTypeAdapter = serializerAdapter instanceof ValueSerializer;
            // An instance may implement the serializer, the deserializer or both; the side it
            // lacks is passed to TreeJsonAdapter as null.
            if (isTypeAdapter || serializerAdapter instanceof ValueDeserializer) {
                ValueSerializer typeAdapter = isTypeAdapter ? (ValueSerializer) serializerAdapter : null;
                ValueDeserializer jsonSerializer = serializerAdapter instanceof ValueDeserializer ? (ValueDeserializer) serializerAdapter : null;
                adapter = new TreeJsonAdapter(typeAdapter, jsonSerializer, gson, typeToken, null);
            } else {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of "
                        + serializerAdapter.getClass().getName() + " as a @JsonAdapter for " + typeToken.toString()
                        + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            }
        }
        // A factory may return null for this type; in that case no wrapper is added and null is
        // returned.
        if (adapter != null && annotation.nullSafe()) {
            adapter = new NullSafeJsonAdapter(adapter);
        }
        return adapter;
    }

}
