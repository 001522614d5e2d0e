/*
 * Keeps a binder callback and an initially empty observer set, and registers itself with the host
 * on construction.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerRegistry {
    public final ServiceBinder.Callback callback;
    public final HashSet observers;

    public ListenerRegistry(CallbackHost host, BinderCallback binderCallback) {
        this.callback = binderCallback;
        host.register(new RegistryCallback(this));
        this.observers = new HashSet<>();
    }
}
