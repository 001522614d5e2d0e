package unnamed;

/**
 * The target of SwitchRunnable's kind 0, a library's posted refresh (the library is not known): a
 * state that is brought up to date once the post runs.
 */
public abstract class StateHelper {

    /** Brings the state up to date. */
    public abstract void update();

    public static void refresh(StateHelper helper) {
        helper.update();
    }
}
