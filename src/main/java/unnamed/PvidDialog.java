package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PvidDialog {
    int tracker = 0;

    void dismiss();

    public interface Listener {
    }
}
