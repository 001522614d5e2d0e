package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ConfirmDialog {
    int DEFAULT_ID = 0;

    void dismiss();

    public interface Listener {
    }
}
