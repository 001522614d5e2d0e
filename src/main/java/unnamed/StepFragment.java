package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface StepFragment {

    void navigateTo(Object a0, boolean a1);

    public interface BackListener {
    }
}
