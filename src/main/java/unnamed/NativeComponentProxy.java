package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands for the native crash component until its deferred provider makes it available.
 */
public final class NativeComponentProxy {
    public final AtomicReference<Object> availableComponent = new AtomicReference<>();
}
