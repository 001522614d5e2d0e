package unnamed;

/**
 * Handle whose disposal does nothing and that never handles a child's cancellation.
 */
public final class DisposableHandle implements Disposable, ChildHandle {
    /**
     * Shared single instance; it holds no state, so one instance serves every caller.
     */
    public static final DisposableHandle INSTANCE = new DisposableHandle();

    @Override
    public final boolean childCancelled(Throwable cause) {
        // Returning false means a child's cancellation is never taken over by this handle.
        return false;
    }

    @Override
    public final void dispose() {}

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
