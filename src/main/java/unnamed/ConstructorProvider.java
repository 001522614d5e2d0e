/*
 * Picks how to build an instance for a type token, trying sources in a fixed order and returning
 * the first that applies: a factory registered for the exact type, one registered for the raw
 * class, the class's own no-argument constructor, a default supplier for collection and map types,
 * and finally a supplier built from the raw and full types. The factory map is kept by reference,
 * so entries added to it later affect later calls to create.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

/**
 * Returns a function that can construct an instance of a requested type.
 */
public final class ConstructorProvider {
    /**
     * Keys may be full generic types or raw classes; create looks up both.
     */
    public final Map<Type, InstanceFactory<?>> instanceCreators;
    public final ReflectionHelper reflectionAccessor = ReflectionHelper.INSTANCE;

    public ConstructorProvider(Map<Type, InstanceFactory<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }

    public <T> InstanceSupplier<T> create(ms2<T> typeToken) {
        // b is the full type and a_4 the raw class; the two drive separate lookups below.
        Type type = typeToken.b;
        @SuppressWarnings("unchecked")
        Class<? super T> rawType = typeToken.a_4;

        // first try an instance creator
        @SuppressWarnings("unchecked") // types must agree
        final InstanceFactory<T> typeCreator = (InstanceFactory<T>) instanceCreators.get(type);
        // Example: a factory keyed by List<String> serves List<String> only; List<Integer> falls
        // through to the raw List.class lookup.
        if (typeCreator != null) {
            return new InstanceCreatorSupplier<>(typeCreator, type);
        }
        // Next try raw type match for instance creators
        @SuppressWarnings("unchecked") // types must agree
        final InstanceFactory<T> rawTypeCreator = (InstanceFactory<T>) instanceCreators.get(rawType);
        if (rawTypeCreator != null) {
            return new FallbackCreatorSupplier<>(rawTypeCreator, type);
        }

        // Any class with a declared no-argument constructor stops here, before the collection
        // rules, so ArrayList uses its own constructor.
        InstanceSupplier<T> defaultConstructor = constructorConstructor(rawType);
        if (defaultConstructor != null) {
            return defaultConstructor;
        }

        // Reached by interfaces and by classes lacking a no-argument constructor.
        InstanceSupplier<T> defaultImplementation = specialTypes(type, rawType);
        if (defaultImplementation != null) {
            return defaultImplementation;
        }

        // Never null, so create always returns a supplier.
        return reflectionConstructor(rawType, type);
    }

    /**
     * Returns a supplier using the no-argument constructor of the raw type, or null if it has none.
     */
    private <T> InstanceSupplier<T> constructorConstructor(Class<? super T> rawType) {
        try {
            // getDeclaredConstructor also finds private constructors, hence the accessibility
            // step.
            final Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            if (!constructor.isAccessible()) {
                reflectionAccessor.makeAccessible(constructor);
            }
            @SuppressWarnings("unchecked") // const. is of rawType
            DefaultConstructorSupplier supplier = new DefaultConstructorSupplier(constructor);
            return supplier;
        } catch (NoSuchMethodException e) {
            // Interfaces land here, since they declare no constructors; null tells create to try
            // the next source.
            return null;
        }
    }

    /**
     * Picks a supplier for collection and map types, or returns null for any other type.
     */
    private <T> InstanceSupplier<T> specialTypes(Type type, Class<? super T> rawType) {
        // specific collection types
        if (SortedSet.class.isAssignableFrom(rawType)) {
            // Branch order matters because isAssignableFrom also matches subtypes: SortedSet and
            // EnumSet are tested before Set, and Set and Queue before Collection, so NavigableSet
            // gets this supplier.
            @SuppressWarnings({"unchecked", "rawtypes"})
            InstanceSupplier<T> result = (InstanceSupplier) new SortedSetSupplier();
            return result;
        } else if (EnumSet.class.isAssignableFrom(rawType)) {
            // Only this collection supplier receives the full type.
            @SuppressWarnings({"unchecked", "rawtypes"})
            InstanceSupplier<T> result = (InstanceSupplier) new EnumSetSupplier(type);
            return result;
        } else if (Set.class.isAssignableFrom(rawType)) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            InstanceSupplier<T> result = (InstanceSupplier) new SetSupplier();
            return result;
        } else if (Queue.class.isAssignableFrom(rawType)) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            InstanceSupplier<T> result = (InstanceSupplier) new QueueSupplier();
            return result;
        } else if (Collection.class.isAssignableFrom(rawType)) {
            // Any remaining Collection, such as List.
            @SuppressWarnings({"unchecked", "rawtypes"})
            InstanceSupplier<T> result = (InstanceSupplier) new CollectionSupplier();
            return result;
        }

        // specific map types
        if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap comes first because it is also a ConcurrentMap and a
            // SortedMap.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                InstanceSupplier<T> result = (InstanceSupplier) new ConcurrentNavigableMapSupplier();
                return result;
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                InstanceSupplier<T> result = (InstanceSupplier) new ConcurrentMapSupplier();
                return result;
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                InstanceSupplier<T> result = (InstanceSupplier) new SortedMapSupplier();
                return result;
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(
                    NativeReleaser.getRawType(NativeReleaser.canonicalize(((ParameterizedType) type).getActualTypeArguments()[0])))) {
                // Chosen when the map type is parameterized and its canonicalized key type is not
                // String: Map<Integer, V> lands here, while Map<String, V> or a raw Map gets the
                // default supplier.
                @SuppressWarnings({"unchecked", "rawtypes"})
                InstanceSupplier<T> result = (InstanceSupplier) new NonStringKeyMapSupplier();
                return result;
            } else {
                @SuppressWarnings({"unchecked", "rawtypes"})
                InstanceSupplier<T> result = (InstanceSupplier) new DefaultMapSupplier();
                return result;
            }
        }
        // Neither a collection nor a map.
        return null;
    }

    /**
     * Last resort: a supplier built from the raw type and the full type.
     */
    private <T> InstanceSupplier<T> reflectionConstructor(final Class<? super T> rawType, final Type type) {
        return new LastResortSupplier<T>(rawType, type);
    }

    @Override
    public String toString() {
        return instanceCreators.toString();
    }
}
