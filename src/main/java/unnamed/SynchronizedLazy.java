/*
 * Computes a value on its first request using double-checked locking. Once the value is set, reads
 * take the volatile field without locking. The first read runs the initializer while holding the
 * lock, stores the result and drops the initializer.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    /**
     * Volatile so that an unlocked read sees a value fully published by the thread that set it.
     */
    public volatile Object _value;
    public final Object lock;
    public ValueProvider<? extends T> initializer;

    public SynchronizedLazy(ValueProvider initializer) {
        this.initializer = initializer;
        this._value = Guards.UNINITIALIZED;
        // The instance is its own lock, so outside code that synchronizes on it shares that lock.
        this.lock = this;
    }

    @Override
    public final T getValue() {
        Object value;
        Object current = this._value;
        Guards uninitialized = Guards.UNINITIALIZED;
        if (current != uninitialized) {
            return (T) current;
        }
        synchronized (this.lock) {
            value = this._value;
            // Checked again under the lock, since another thread may have set the value while this
            // one waited.
            if (value == uninitialized) {
                ValueProvider<? extends T> provider = this.initializer;
                kotlin.jvm.internal.Intrinsics.checkNotNull(provider);
                value = provider.invoke();
                this._value = value;
                // Cleared only after success; if invoke throws, the value stays unset and a later
                // call retries with the same initializer.
                this.initializer = null;
            }
        }
        return (T) value;
    }

    @Override
    public final String toString() {
        // Reports the state without triggering initialization.
        return this._value != Guards.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
