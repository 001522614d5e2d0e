package unnamed;

/**
 * Holds the step that failed and can be tried again; the retry button of the error dialog runs it.
 */
public final class RetryPresenter {
    public final Controller controller;

    public RetryPresenter(Controller controller) {
        this.controller = controller;
    }

    /** Runs the failed step again. */
    public interface Controller {
        void retry();
    }
}
