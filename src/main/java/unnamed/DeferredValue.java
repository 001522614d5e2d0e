package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface DeferredValue<T> {

    default Object compute() {
        return null;
    }

    Object get();

    public interface Handler {
    }
}
