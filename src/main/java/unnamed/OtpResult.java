package unnamed;

/**
 * Where the check of the SMS code of a re-pairing stands: 0 while it runs, 1 once the code is
 * accepted, 2 once refused (the reason goes to the view model's error value).
 */
public final class OtpResult {
    public static final int CHECKING = 0;
    public static final int ACCEPTED = 1;
    public static final int REFUSED = 2;

    public final int status;

    public OtpResult(int status) {
        this.status = status;
    }
}
