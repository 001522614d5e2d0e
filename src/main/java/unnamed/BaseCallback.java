package unnamed;

/**
 * The outcome of a request that none of the presenter's own callbacks names.
 */
public interface BaseCallback<R> {
    void onUnknown(Object obj);
}
