package unnamed;

/**
 * Callback through which a suspended coroutine resumes, carrying its execution context.
 */
public interface Continuation<T> {
    /**
     * Returns the context of this continuation.
     */
    ExecutionContext getContext();

    /**
     * Resumes the execution of the corresponding coroutine passing a successful or failed {@param result} as the
     * return value of the last suspension point.
     */
    void resumeWith(Object result);
}
