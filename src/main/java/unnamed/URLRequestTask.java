package unnamed;

/**
 * The target of SwitchRunnable's kind 2, a library's posted request (the library is not known): the
 * request is started first, then its launcher runs.
 */
public abstract class URLRequestTask {
    public Launcher launcher;

    public abstract RequestListener.RequestInfo createRequestInfo();

    /** Starts the request described by info with the given flags; callback hears its answer. */
    public abstract void startRequest(RequestListener.RequestInfo info, int flags, RequestCallback callback);

    public interface Launcher {
        void launch();
    }
}
