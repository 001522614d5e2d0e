package unnamed;

/**
 * A screen with work in flight that has to stop before its dialogs are closed.
 */
public interface CancellableScreen {
    void cancelPending();
}
