package unnamed;

/**
 * State of the mobile number request: loading, sent (the SMS code is on its way) or failed with
 * the error the backend gave.
 */
public final class MobileNumberState {
    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    public final int status;
    public final Exception error;

    public MobileNumberState(int status) {
        this(status, null);
    }

    public MobileNumberState(int status, Exception error) {
        this.status = status;
        this.error = error;
    }
}
