/*
 * Declares lookups of components either by class or by qualified key. The results come back as an
 * instance, a provider, a deferred value or a set.
 */
package unnamed;

import java.util.Set;

public interface ComponentLookup {
    <T> DeferredValue<T> getDeferred(QualifiedKey<T> qualified);

    <T> T getInstance(Class<T> cls);

    <T> ValueProvider<T> getLazyProvider(QualifiedKey<T> qualified);

    <T> T getOne(QualifiedKey<T> qualified);

    <T> ValueProvider<T> getProvider(Class<T> cls);

    <T> Set<T> getSet(QualifiedKey<T> qualified);
 }
