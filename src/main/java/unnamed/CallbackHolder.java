package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CallbackHolder {
    int callback = 0;

    public interface Callback {
    }
}
