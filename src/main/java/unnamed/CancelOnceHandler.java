/*
 * Completion node that forwards a Throwable cause to its handler at most once, however many times
 * and from however many threads it is invoked.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelOnceHandler extends JobCompletionNode {
    /**
     * Updates _invoked by field name, so that field must stay a volatile int named _invoked or
     * newUpdater fails when the class loads.
     */
    public static final AtomicIntegerFieldUpdater INVOKED = AtomicIntegerFieldUpdater.newUpdater(CancelOnceHandler.class, "_invoked");
    public final DialogListener<Throwable, UnitValue> handler;
    private volatile int _invoked;

    public CancelOnceHandler(CancelCallback handlerFn) {
        this.handler = handlerFn;
        this._invoked = 0;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Throwable or null, or the cast throws.
        Throwable cause = (Throwable) p1;
        handle(cause);
        return UnitValue.INSTANCE;
    }

    @Override
    public final void handle(Throwable cause) {
        // Runs the handler only on the first call.
        if (INVOKED.compareAndSet(this, 0, 1)) {
            // compareAndSet from 0 to 1 lets only one of several racing threads through; every
            // later call finds 1 and skips the handler.
            handler.invoke(cause);
        }
    }
}
