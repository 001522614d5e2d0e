package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface InfoDialog {

    void dismiss();

    public interface Listener {
    }
}
