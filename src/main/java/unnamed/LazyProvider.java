/*
 * A provider that forwards get to a volatile delegate, which starts from the UNINITIALIZED
 * placeholder. addListener calls a handler at once if the delegate is no longer that placeholder.
 * Otherwise it chains the handler onto listeners.
 */
package unnamed;

public final class LazyProvider<T> implements ValueProvider<T>, DeferredValue<T> {
    public static final BundleFactory initialCapacity = new BundleFactory(10);
    public static final EmptyProvider UNINITIALIZED = new EmptyProvider();
    /**
     * Volatile, so the unlocked first check in addListener sees the latest delegate.
     */
    public volatile ValueProvider<T> delegate;
    public DeferredValue.Handler<T> listeners;

    public LazyProvider(BundleFactory bundleFactory, ValueProvider provider) {
        this.listeners = bundleFactory;
        this.delegate = provider;
    }

    @Override
    public final T get() {
        return this.delegate.get();
    }

    /**
     * Checks without locking first, then re-checks under this object's lock, so a delegate set
     * between the two checks is not missed. The handler is invoked outside the lock.
     */
    public final void addListener(DeferredValue.Handler<T> handler) {
        ValueProvider<T> current = this.delegate;
        EmptyProvider uninitialized = UNINITIALIZED;
        if (current != uninitialized) {
            handler.onAvailable(current);
            return;
        }
        ValueProvider<T> latest;
        ValueProvider<T> ready;
        synchronized (this) {
            latest = this.delegate;
            if (latest != uninitialized) {
                ready = latest;
            } else {
                DeferredValue.Handler<T> previous = this.listeners;
                // The new handler wraps the previous chain, so each pending handler stays
                // reachable from listeners.
                this.listeners = new ChainedHandler(5, previous, handler);
                ready = null;
            }
        }
        if (ready != null) {
            handler.onAvailable(latest);
        }
    }
}
