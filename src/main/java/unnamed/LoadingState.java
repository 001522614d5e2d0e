package unnamed;

/** Where a background action stands: loading, done, or failed with its error. */
public final class LoadingState {
    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    public final int status;
    public final Exception error;

    public LoadingState(int status) {
        this.status = status;
        this.error = null;
    }

    public LoadingState(Exception error) {
        this.status = ERROR;
        this.error = error;
    }
}
