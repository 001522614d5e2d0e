/*
 * Computes a value once on first request and caches it, letting several threads race: each may run
 * the initializer, but a compare-and-set on w through UPDATER stores only the first result, which
 * every caller then gets.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy<T> implements Lazy<T>, Serializable {
    public volatile Function0<? extends T> initializer;
    // looked up by name through UPDATER
    public volatile Object w;

    public AtomicLazy(Function0<? extends T> initializer) {
        this.initializer = initializer;
        this.w = Marker.UNINITIALIZED;
    }

    @Override
    public T getValue() {
        Object value = this.w;
        if (value != Marker.UNINITIALIZED) {
            return (T) value;
        }

        Function0<? extends T> initializerValue = initializer;
        if (initializerValue != null) {
            // Runs without a lock, so concurrent callers may each invoke it; a result that loses
            // the race is discarded.
            T newValue = initializerValue.invoke();
            while (true) {
                if (UPDATER.compareAndSet(this, Marker.UNINITIALIZED, newValue)) {
                    initializer = null;
                    return newValue;
                }
                // another thread has already stored a value
                if (UPDATER.get(this) != Marker.UNINITIALIZED) {
                    break;
                }
            }
        }

        // Reached when another thread already stored the value or cleared the initializer.
        return (T) this.w;
    }

    @Override
    public String toString() {
        // Reads w directly, so printing never triggers initialization.
        return w != Marker.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }


    public static final AtomicReferenceFieldUpdater<AtomicLazy, Object> UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            /* tclass = */ AtomicLazy.class,
            /* vclass = */ Object.class,
            /* fieldName = */ "w"
    );
}
