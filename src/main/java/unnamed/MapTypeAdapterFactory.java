/*
 * Builds JSON adapters for Map types. create resolves the map's key and value types and picks an
 * adapter for each, plus a constructor for the concrete map class, then combines them in
 * MapTypeAdapter. When reading, that adapter accepts either a JSON object or an array of [key,
 * value] pairs. When writing, it emits an object whose names are the keys' string forms. When
 * complexMapKeySerialization is set, it instead serializes every key to a JSON element first and
 * falls back to the pair-array form if any key is an array or an object.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class MapTypeAdapterFactory implements TypeAdapterFactory2 {
    public final ParcelableSparseIntArray constructorConstructor;
    /**
     * The only constructor sets this to false, and the field is final, so adapters created here
     * take the String.valueOf path for keys.
     */
    public final boolean complexMapKeySerialization;

    public MapTypeAdapterFactory(ParcelableSparseIntArray constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeySerialization = false;
    }

    @Override
    public final <T> TypeAdapterBase<T> create(Gson gson, TypeToken<T> typeToken) {
        Type startObjectCount = typeToken.type;
        Class rawTypeOfSrc = typeToken.rawType;
        // Returning null signals that this factory does not handle the type, so non-Map types are
        // left to other factories.
        if (!Map.class.isAssignableFrom(rawTypeOfSrc)) {
            return null;
        } else {
            Class rawType = NativeReleaser.getRawType(startObjectCount);
            Type[] keyAndValueTypes;
            // Properties is treated as a String-to-String map regardless of how it is declared.
            if (startObjectCount == Properties.class) {
                keyAndValueTypes = new Type[]{String.class, String.class};
            } else {
                // Resolves the Map supertype of the requested type, so that a subclass such as a
                // HashMap<String, Integer> field still yields its String and Integer arguments.
                Type mapType = NativeReleaser.getSupertype(startObjectCount, rawType, Map.class);
                if (mapType instanceof ParameterizedType) {
                    keyAndValueTypes = ((ParameterizedType) mapType).getActualTypeArguments();
                } else {
                    // A raw Map has no type arguments, so keys and values are read and written as
                    // Object.
                    keyAndValueTypes = new Type[]{Object.class, Object.class};
                }
            }

            Type keyType = keyAndValueTypes[0];
            TypeAdapterBase chosenKeyAdapter;
            // Boolean keys use a dedicated adapter so they can appear as JSON object names, which
            // must be strings; every other key type gets the Gson adapter for that type.
            if (keyType != Boolean.TYPE && keyType != Boolean.class) {
                chosenKeyAdapter = gson.getAdapter(new TypeToken(keyType));
            } else {
                chosenKeyAdapter = TypeAdapters.BOOLEAN_AS_STRING;
            }

            TypeAdapterBase keyAdapter = chosenKeyAdapter;
            TypeToken valueTypeToken = new TypeToken(keyAndValueTypes[1]);
            TypeAdapterBase valueAdapter = gson.getAdapter(valueTypeToken);
            // The constructor comes from the type token, so the created map has the declared map
            // class.
            ObjectConstructor constructor = this.constructorConstructor.constructorFor(typeToken);
            MapTypeAdapter adapter = new MapTypeAdapter(gson, keyAndValueTypes[0], keyAdapter, keyAndValueTypes[1], valueAdapter, constructor);
            TypeAdapterBase typeAdapterBase = adapter;
            return typeAdapterBase;
        }
    }

    /**
     * Reads and writes one Map type using the key adapter, the value adapter and the map
     * constructor chosen by create.
     */
    public final class MapTypeAdapter<K, V> extends TypeAdapterBase {
        public final TypeAdapterRuntimeTypeWrapper keyTypeAdapter;
        public final TypeAdapterRuntimeTypeWrapper valueTypeAdapter;
        public final ObjectConstructor<? extends Map<K, V>> mapConstructor;

        public MapTypeAdapter(Gson context, Type keyType, TypeAdapterBase<K> keyTypeAdapter, Type valueType, TypeAdapterBase<V> valueTypeAdapter, ObjectConstructor<? extends Map<K, V>> mapConstructor) {
            // Each adapter is wrapped together with its declared type.
            this.keyTypeAdapter = new TypeAdapterRuntimeTypeWrapper(context, keyTypeAdapter, keyType);
            this.valueTypeAdapter = new TypeAdapterRuntimeTypeWrapper(context, valueTypeAdapter, valueType);
            this.mapConstructor = mapConstructor;
        }

        @Override
        public final Object read(JsonReader2 in) {
            JsonToken peek = in.peek();
            Map map;
            // A JSON null produces a null map rather than an empty one.
            if (peek == JsonToken.NULL) {
                in.nextNull();
                map = null;
            } else {
                Map<K, V> result = this.mapConstructor.construct();
                TypeAdapterRuntimeTypeWrapper keyAdapter;
                Object key;
                // Array form: [[k1, v1], [k2, v2]]. Each inner array is opened here and closed by
                // the loop's update step, so every entry must hold exactly a key followed by a
                // value.
                if (peek == JsonToken.BEGIN_ARRAY) {
                    in.beginArray();

                    for (; in.hasNext(); in.endArray()) {
                        in.beginArray();
                        keyAdapter = this.keyTypeAdapter;
                        key = keyAdapter.read(in);
                        TypeAdapterRuntimeTypeWrapper valueAdapter = this.valueTypeAdapter;
                        Object value = valueAdapter.read(in);
                        // put returns the old value, so a repeated key raises an error. A key that
                        // first mapped to null is not detected, because put then returns null.
                        Object previous = result.put((K) key, (V) value);
                        if (previous != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                    }

                    in.endArray();
                } else {
                    in.beginObject();

                    while (in.hasNext()) {
                        // Turns the pending property name into a value token, so the key adapter
                        // can parse names such as "1" or "true" into non-string key types.
                        FontCallback.instance.promoteNameToValue(in);
                        keyAdapter = this.keyTypeAdapter;
                        key = keyAdapter.read(in);
                        TypeAdapterRuntimeTypeWrapper valueAdapter = this.valueTypeAdapter;
                        Object value = valueAdapter.read(in);
                        Object previous = result.put((K) key, (V) value);
                        if (previous != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                    }

                    in.endObject();
                }

                map = result;
            }

            return map;
        }

        @Override
        public final void write(JsonWriter out, Object value) {
            MapTypeAdapterFactory factory = MapTypeAdapterFactory.this;
            Map map = (Map) value;
            if (value == null) {
                out.nullValue();
            } else if (!factory.complexMapKeySerialization) {
                out.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String name = String.valueOf(entry.getKey());
                    out.name(name);
                    TypeAdapterRuntimeTypeWrapper valueTypeAdapter = this.valueTypeAdapter;
                    valueTypeAdapter.write(out, entry.getValue());
                }

                out.endObject();
            } else {
                // Serializes every key up front, keeping keys and values in parallel lists by
                // index, because the output shape is known only after all keys are seen.
                int keyCount = map.size();
                List<JsonElement> keys = new ArrayList<>(keyCount);
                int valueCount = map.size();
                List<Object> values = new ArrayList<>(valueCount);
                boolean hasComplexKeys = false;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    TypeAdapterRuntimeTypeWrapper keyTypeAdapter = this.keyTypeAdapter;
                    JsonElement keyElement;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The key is written into an in-memory tree rather than the output stream,
                        // so its shape can be checked before anything is emitted.
                        JsonTreeWriter treeWriter = new JsonTreeWriter();
                        keyTypeAdapter.write(treeWriter, key);
                        ArrayList stack = treeWriter.stack;
                        // A non-empty stack means the key adapter left an array or object
                        // unclosed, so the key did not form exactly one complete element.
                        if (!stack.isEmpty()) {
                            throw new IllegalStateException("Expected one JSON element but was " + stack);
                        }

                        keyElement = treeWriter.product;
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }

                    JsonElement element = keyElement;
                    keys.add(element);
                    Object entryValue = entry.getValue();
                    values.add(entryValue);
                    // A single array or object key switches the whole map to the pair form. For
                    // example, a key {"x":1} with value "a" is written as [[{"x":1},"a"]].
                    int isComplex = !(element instanceof JsonArray) && !(element instanceof JsonObject) ? 0 : 1;
                    hasComplexKeys |= isComplex != 0;
                }

                if (hasComplexKeys) {
                    out.beginArray();
                    int size = keys.size();
                    for (int i = 0; i < size; ++i) {
                        // Each entry is written as a two-element array: the key's JSON element
                        // first, then the value.
                        out.beginArray();
                        JsonElement element = keys.get(i);
                        TypeAdapters.JSON_ELEMENT.write(out, element);
                        TypeAdapterRuntimeTypeWrapper valueTypeAdapter = this.valueTypeAdapter;
                        Object entryValue = values.get(i);
                        valueTypeAdapter.write(out, entryValue);
                        out.endArray();
                    }

                    out.endArray();
                } else {
                    out.beginObject();
                    int size = keys.size();
                    for (int i = 0; i < size; ++i) {
                        JsonElement element = keys.get(i);
                        String name;
                        // Primitive keys are turned back into names: numbers through their
                        // number's string form, booleans as "true" or "false", and strings as they
                        // are.
                        if (element instanceof ScalarValue) {
                            if (!(element instanceof ScalarValue)) {
                                throw new IllegalStateException("Not a JSON Primitive: " + element);
                            }

                            ScalarValue primitive = (ScalarValue) element;
                            Serializable primitiveValue = primitive.value;
                            if (primitiveValue instanceof Number) {
                                name = String.valueOf(primitive.getAsNumber());
                            } else {
                                if (primitiveValue instanceof Boolean) {
                                    name = Boolean.toString(primitive.getAsBoolean());
                                } else {
                                    if (!(primitiveValue instanceof String)) {
                                        throw new AssertionError();
                                    }

                                    name = primitive.getAsString();
                                }
                            }
                        } else {
                            if (!(element instanceof JsonNull)) {
                                throw new AssertionError();
                            }

                            // A key that serialized to JSON null is written under the name "null".
                            name = "null";
                        }

                        out.name(name);
                        TypeAdapterRuntimeTypeWrapper valueTypeAdapter = this.valueTypeAdapter;
                        Object entryValue = values.get(i);
                        valueTypeAdapter.write(out, entryValue);
                    }

                    out.endObject();
                }
            }

        }
    }
}
