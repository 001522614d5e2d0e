package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BpDialog {
    int callback = 0;
    Object tracker = null;

    void dismiss();

    public interface Listener {
    }
}
