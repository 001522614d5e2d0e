/*
 * Key for context elements that are subtypes of the element under a base key; castElement turns a
 * base element into the subtype through the supplied mapper.
 */
package unnamed;

public abstract class CoroutineContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final CoroutineContext.Key<?> baseKey;
    public final Function1<CoroutineContext.Element, E> mapper;

    public CoroutineContextKey(CoroutineContext.Key<B> key, Function1<? super CoroutineContext.Element, ? extends E> function1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "baseKey");
        this.mapper = (Function1<CoroutineContext.Element, E>)function1;
        CoroutineContext.Key<?> baseKey;
        // Nested keys collapse to the root: wrapping a CoroutineContextKey stores its baseKey, not
        // the wrapper, so every level shares one base.
        if(key instanceof CoroutineContextKey) {
            baseKey = ((CoroutineContextKey)key).baseKey;
        } else {
            baseKey = key;
        }

        this.baseKey = baseKey;
    }

    public final E castElement(CoroutineContext.Element element) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
        return (E)mapper.invoke(element);
    }
}
