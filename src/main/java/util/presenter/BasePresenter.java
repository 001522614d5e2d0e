package util.presenter;

import fr.mivaro.idn.core.errors.NoInternetError;

/**
 * A line A presenter: it runs its screen's requests one at a time off the main thread and tells
 * the screen the outcome.
 */
public abstract class BasePresenter<V extends RequestView> {
    /** The status given to the screen for an error without an answer of the backend. */
    public static final int NETWORK_ERROR = -1;

    protected final V view;
    private volatile boolean busy;

    protected BasePresenter(V view) {
        this.view = view;
    }

    /** Runs the screen's request. */
    public abstract void performRequest();

    public boolean isBusy() {
        return busy;
    }

    /** A request of the screen: it returns what the screen is told on success. */
    protected interface Request {
        String run() throws Exception;
    }

    /** Runs the request unless one is running; its outcome goes to the screen. */
    protected final void execute(final int requestCode, final Request request) {
        if (busy) {
            return;
        }
        busy = true;
        new Thread(() -> {
            try {
                String output = request.run();
                busy = false;
                view.deliverSuccess(requestCode, output);
            } catch (Exception e) {
                busy = false;
                onFailure(requestCode, e);
            }
        }, getClass().getSimpleName()).start();
    }

    /** By default every failure is a local error with its message, or a network error. */
    protected void onFailure(int requestCode, Exception error) {
        if (error instanceof NoInternetError) {
            view.deliverError(NETWORK_ERROR, error.getClass().getSimpleName(), null, error.getMessage(), error);
        } else {
            view.deliverError(0, error.getClass().getSimpleName(), null, error.getMessage(), error);
        }
    }
}
