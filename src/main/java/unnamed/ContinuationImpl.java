/*
 * Coroutine continuation base that carries a CoroutineContext and tracks the continuation produced
 * by interception. releaseIntercepted hands that continuation back to the ContinuationInterceptor
 * found in the context, then marks the field with Empties.NULL. getContext returns the stored
 * context and fails if it is null.
 */
package unnamed;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    public final CoroutineContext _context;
    public transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> continuation, CoroutineContext context) {
        super(continuation);
        _context = context;
    }

    public ContinuationImpl(Continuation<Object> continuation) {
        // Inherits the completion's context; with a null completion the context stays null and
        // getContext fails.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public final void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // No release when nothing was intercepted or the continuation intercepted to itself.
        if (continuation != null && continuation != this) {
            CoroutineContext coroutineContext = this._context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(coroutineContext);
            int i = ContinuationInterceptor.id;
            CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key.instance);
            kotlin.jvm.internal.Intrinsics.checkNotNull(element);
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) element;
            ContinuationInterceptor continuationInterceptor2 = continuationInterceptor;
            Continuation<?> intercepted = continuation;
            continuationInterceptor2.releaseInterceptedContinuation(intercepted);
        }
        this.intercepted = Empties.NULL;
    }

    @Override
    public final CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }
}
