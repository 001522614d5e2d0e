package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface DeferredValue<T> {

    Object compute();

    Object get();

    public interface Handler {
    }
}
